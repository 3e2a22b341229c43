/*
 * Builds the rows of the mail service chooser list. Each row is a horizontal LinearLayout made in
 * code, an icon and then a title, built once and then reused through convertView. getTitle gives
 * the shown title, and a tap on the row or its title calls the listener's onServiceSelected with
 * that row's service and position.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.auth.EmailServiceResources;
import ru.pelraro.auth.EmailServiceResources$MailServiceResources;
import ru.pelraro.auth.ServiceChooserListener;

/**
 * Rows of the mail service chooser: the service's icon and its domain (the name for services
 * without one). Tapping a row reports the service and its position to the listener.
 */
public class EmailServicesAdapter extends BaseAdapter {

    private final List<EmailServiceResources$MailServiceResources> services;
    private final ServiceChooserListener listener;

    public EmailServicesAdapter(List<EmailServiceResources$MailServiceResources> services, ServiceChooserListener listener) {
        // Copied, so later changes to the caller's list do not change getCount or the rows already
        // shown.
        this.services = new ArrayList<EmailServiceResources$MailServiceResources>(services);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public EmailServiceResources$MailServiceResources getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static String getTitle(EmailServiceResources$MailServiceResources service) {
        final String suffix = service.getEmailSuffix();
        if (suffix.startsWith("@") && suffix.length() > 1) {
            return suffix.substring(1);
        }
        final String name = service.name().toLowerCase();
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        final LinearLayout row;
        final ImageView icon;
        final TextView title;
        // A reused row is taken to have the layout built below, with the icon at child 0 and the
        // title at child 1.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
            icon = (ImageView) row.getChildAt(0);
            title = (TextView) row.getChildAt(1);
        } else {
            // Sizes are in density-independent pixels: at density 2.0 the padding is 24 px and the
            // icon 64 px square.
            final int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            final int iconSize = (int) (32 * context.getResources().getDisplayMetrics().density);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            icon = new ImageView(context);
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            title = new TextView(context);
            title.setPadding(padding, 0, 0, 0);
            row.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final EmailServiceResources$MailServiceResources service = getItem(position);
        if (service.getIconRes() != EmailServiceResources.NONE) {
            icon.setImageResource(service.getIconRes());
            icon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the icon's space, so the titles of rows with and without
            // icons line up.
            icon.setVisibility(View.INVISIBLE);
        }
        title.setText(getTitle(service));
        // The listener is made anew on each call, so a reused row reports its new service and
        // position, not the ones it was first built for.
        final View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onServiceSelected(service, position);
            }
        };
        row.setOnClickListener(click);
        // A tap on the title is a tap on its row.
        title.setOnClickListener(click);
        return row;
    }
}

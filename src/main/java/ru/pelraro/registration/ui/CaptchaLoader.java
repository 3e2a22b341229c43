/*
 * Runs one captcha fetch off the main thread and shows the result in the caller's views.
 * onPreExecute hides the picture and locks refresh, doInBackground fetches and decodes while
 * recording captchaId, and onPostExecute or onCancelled restores the views on the main thread. An
 * AsyncTask instance runs only once, so every new picture needs a new CaptchaLoader.
 */
package ru.pelraro.registration.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.pelraro.PreferenceHostProvider;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.util.log.Log;

/**
 * Loads a captcha picture (GET api/v1/captcha on the registration host) into the given ImageView.
 * While loading, the progress bar shows and the refresh button is disabled. The server names the
 * picture with an "mrcu" cookie; that value, or the picture's URL when there is no such cookie, is
 * passed to the listener together with the success.
 */
@Log.LogConfig(logTag = "CaptchaLoader", logLevel = Log.Level.V)
public class CaptchaLoader extends AsyncTask<Void, Void, Bitmap> {
    private static final Log LOG = Log.getLog(CaptchaLoader.class);
    private static final int CONNECT_TIMEOUT_MS = 20 * 1000;
    private static final int READ_TIMEOUT_MS = 30 * 1000;
    /**
     * Matches mrcu at the header's start or after a semicolon, with spaces allowed around the name
     * and "=", and captures up to the next semicolon; "a=1; mrcu=XYZ; Path=/" gives "XYZ".
     */
    private static final Pattern CAPTCHA_COOKIE = Pattern.compile("(?:^|;)\\s*mrcu\\s*=\\s*([^;]*)");

    private final PreferenceHostProvider hostProvider;
    private CaptchaLoadListener listener;
    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final ImageButton refreshButton;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes that write visible on
     * the main thread.
     */
    private String captchaId;
    /**
     * Set only by release(); both main-thread callbacks then leave the views and the nulled
     * listener alone.
     */
    private boolean released;

    public CaptchaLoader(Context context, CaptchaLoadListener listener, ImageView imageView, ProgressBar progressBar, ImageButton refreshButton) {
        this.hostProvider = new PreferenceHostProvider(context, "registration", ResourceIds.registrationHostKey, ResourceIds.registrationDefaultHost);
        this.listener = listener;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.refreshButton = refreshButton;
    }

    @Override
    protected void onPreExecute() {
        setLoading(true);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        String url = hostProvider.createBuilder().appendPath("api").appendPath("v1").appendPath("captcha").build().toString();
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            // With caching off, every request reaches the server, so a refresh brings a new
            // picture and cookie.
            connection.setUseCaches(false);
            connection.addRequestProperty("User-Agent", hostProvider.getUserAgent());
            // Any status but 200 yields null, which onPostExecute reports as onCaptchaLoadError.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                LOG.w("captcha request failed: " + connection.getResponseCode());
                return null;
            }
            String cookie = findCaptchaCookie(connection.getHeaderFields());
            input = connection.getInputStream();
            // decodeStream gives null for an undecodable body; captchaId is still set, but the
            // null bitmap is reported as an error.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            // Without the cookie, the request URL stands in as the id passed on to the listener.
            captchaId = cookie != null ? cookie : url;
            return bitmap;
        } catch (IOException e) {
            LOG.e("captcha loading failed", e);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    LOG.e("Error while closing captcha stream", e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String findCaptchaCookie(Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            // HttpURLConnection lists the status line under a null key, hence the null check
            // before comparing names.
            if (header.getKey() != null && header.getKey().equalsIgnoreCase("Set-Cookie")) {
                for (String value : header.getValue()) {
                    Matcher matcher = CAPTCHA_COOKIE.matcher(value);
                    if (matcher.find()) {
                        return matcher.group(1);
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // After release() the listener is null, so going on would throw.
        if (released) {
            return;
        }
        setLoading(false);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
            listener.onCaptchaLoaded(captchaId);
        } else {
            listener.onCaptchaLoadError();
        }
    }

    @Override
    protected void onCancelled() {
        // The picture hidden by setLoading(true) is shown again, so an earlier picture stays; the
        // listener hears nothing of a cancel.
        if (!released) {
            setLoading(false);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    private void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Only the start of loading hides the image; at the end, onPostExecute or onCancelled
        // decides its visibility.
        if (loading) {
            imageView.setVisibility(View.INVISIBLE);
        }
        refreshButton.setEnabled(!loading);
    }

    /**
     * Stops a load that is still running; the picture shown so far stays.
     */
    public void stopLoading() {
        // cancel(true) interrupts the worker; onCancelled then runs instead of onPostExecute.
        cancel(true);
    }

    /**
     * Stops loading and drops the listener, for when the screen goes away.
     */
    public void release() {
        // Set before cancel, so the onCancelled that follows skips the views of the screen that is
        // going away.
        released = true;
        listener = null;
        cancel(true);
    }
}

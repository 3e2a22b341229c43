package ru.pelraro.uikit.dialog;

import android.os.Message;
import android.view.View;

/**
 * Handles button clicks.
 * <p>
 * Sends the button's {@link Message}, if any, and then notifies the controller's handler.
 */
class ButtonClickListener implements View.OnClickListener {
    
    final AlertController controller;

    ButtonClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // A copy is sent so the stored message stays usable for later clicks, since a delivered
        // Message is recycled.
        Message message = null;
        if (v == controller.positiveButton && controller.positiveButtonMessage != null) {
            message = Message.obtain(controller.positiveButtonMessage);
        } else if (v == controller.negativeButton && controller.negativeButtonMessage != null) {
            message = Message.obtain(controller.negativeButtonMessage);
        } else if (v == controller.neutralButton && controller.neutralButtonMessage != null) {
            message = Message.obtain(controller.neutralButtonMessage);
        }
        // A button set without a listener or message sends nothing here, but the handler message
        // below is still sent on every click.
        if (message != null) {
            message.sendToTarget();
        }

        // Queued after the button's own message
        controller.handler.obtainMessage(1, controller.dialogInterface)
                   .sendToTarget();
    }
}

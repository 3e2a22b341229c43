package ru.pelraro.registration.ui;

/**
 * Opens the mailbox suggestions dropdown; posted so that it runs after the new adapter is set.
 */
class EmailDropDownRunnable implements Runnable {
    final BaseRegistrationFragment host;

    EmailDropDownRunnable(BaseRegistrationFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (host.isAdded()) {
            host.emailEdit.showDropDown();
        }
    }
}

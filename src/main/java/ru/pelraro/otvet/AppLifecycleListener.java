/*
 * Async task whose only work is pushing the app's cookies through OtvetApp.syncCookies; the
 * PairTask argument is not read.
 */
package ru.pelraro.otvet;

import ru.pelraro.util.CallbackAsyncTask;
import ru.pelraro.util.PairTask;

final class AppLifecycleListener extends CallbackAsyncTask {
    @Override
    public void runTask(PairTask self) {
        OtvetApp.syncCookies();
    }
}

/*
 * A PairTask whose compareValues ignores both arguments, finishes the owner's start screen and
 * returns 0.
 */
package ru.pelraro.otvet;

import ru.pelraro.util.PairTask;

class FinishCallback extends PairTask {

    final CategoriesCallback owner;

    FinishCallback(CategoriesCallback owner) {
        this.owner = owner;
    }

    @Override
    public int compareValues(Object first, Object second) {
        this.owner.activity.finish();
        return 0;
    }
}

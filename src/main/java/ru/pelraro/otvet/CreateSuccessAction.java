/*
 * Holds the action that runs from the question-created alert.
 */
package ru.pelraro.otvet;

import ru.pelraro.util.PairTask;

class CreateSuccessAction extends PairTask{
    final CreateQstnCallback parent;
    final String qid;

    CreateSuccessAction(CreateQstnCallback p, String q){
        parent = p;
        qid = q;
    }

    @Override
    public int compareValues(Object o, Object o1) {
        MainActivity.setPendingUrl(UrlRouter.buildQuestionUrl(qid));
        parent.activity.finish();
        return 0;
    }
}

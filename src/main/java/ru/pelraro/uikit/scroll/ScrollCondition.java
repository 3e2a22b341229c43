package ru.pelraro.uikit.scroll;

/**
 * Every registered condition must hold before scroll deltas change visibility.
 */
public interface ScrollCondition {
    /**
     * ВЫполняется ли очередное условие и можно показвать или скрывать прокручиваемые вьюхи.
     */
    boolean isConditionMet();
}

package ru.pelraro.ratedialogs;

public final class R {}

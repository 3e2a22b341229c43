/*
 * Visitor with one overload for each of the three request types in the secret-registration chain.
 */
package ru.pelraro.registration.request;

interface ResponseVisitor {
    void visit(RegQuestionRequest request);
    void visit(CheckCaptchaCmd request);
    void visit(CookieRequest request);
}

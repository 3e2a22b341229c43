package ru.pelraro.registration.request;

/**
 * Visitor with one overload each for TokenRequest and PhoneCodeRequest.
 */
interface SignupResponseVisitor {
    void visit(TokenRequest request);
	void visit(PhoneCodeRequest request);
}

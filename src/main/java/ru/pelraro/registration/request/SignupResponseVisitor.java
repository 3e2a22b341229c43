package ru.pelraro.registration.request;

/**
 * Visitor with one callback each for TokenRequest and PhoneCodeRequest.
 */
interface SignupResponseVisitor {
    void onPhoneRegistrationDone(TokenRequest request);
	void onRegistrationDone(PhoneCodeRequest request);
}

package com.selrivo.user.modules.userprofile.events.manager;

/** Outcome of a password-recovery (OTP resend) request: a success flag and, on failure, the server's message. */
public class ForgetPasswordResponse {
    private final String errorMessage;
    private final boolean success;

    public ForgetPasswordResponse(String errorMessage, boolean success) {
        this.errorMessage = errorMessage;
        this.success = success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }
}

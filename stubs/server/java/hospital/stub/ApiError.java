// Stand-in for the hospital's server, for tests and the start command.
// An error answer: the server replies R = code with the message in I and M.
package hospital.stub;

public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}

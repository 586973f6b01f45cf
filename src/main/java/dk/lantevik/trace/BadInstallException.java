package dk.lantevik.trace;

/**
 * Thrown when the installed package is broken (e.g. a resource cannot be decoded); the crash
 * handler then asks the user to reinstall.
 */
public class BadInstallException extends RuntimeException {
    /**
     * Unchecked. The crash handler also finds it when it is the cause of another exception.
     */
    public BadInstallException(String message) {
        super(message);
    }
}

/*
 * An unchecked exception for validation failures that carries its message and a fixed error code.
 */
package app.share;

final class ValidationException extends RuntimeException {
	public final String message;
	public final String code;
	
	public ValidationException(String message) {
		super(message);
		// Every instance gets this same code, whatever the message.
		this.code = "validation_error";
		this.message = message;
	}
	
	public final String getCode() {
		return this.code;
	}
	
	@Override
	public final String getMessage() {
		return this.message;
	}
}

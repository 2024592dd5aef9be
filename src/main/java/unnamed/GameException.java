/*
 * Unchecked exception, so throwing it needs no throws clause; each constructor passes its message
 * and cause on to RuntimeException.
 */
package unnamed;

public class GameException extends RuntimeException
{
	public GameException() {
		super();
	}
	 
	public GameException(String message) {
		super(message);
	}
	
	public GameException(String message, Throwable cause) {
		super(message, cause);
	}
}

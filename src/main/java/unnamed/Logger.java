/*
 * Holds one Logger, which Platform.createLogger builds when this class is first loaded.
 */
package unnamed;

public abstract class Logger {
	private static final Logger instance = Platform.createLogger();
	  
	  public static void log(String msg)
	  {
	  }
}

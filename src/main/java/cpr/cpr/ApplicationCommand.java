package cpr.cpr;

/**
 * Top interface of commander pattern.
 *
 */
public interface ApplicationCommand {
	/**
	 * Performs the command's whole action, with no arguments and no result.
	 */
	void runCommand();
}

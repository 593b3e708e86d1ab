/*
 * Handler contract: process turns a command received from a client into a ResponseCommand.
 */
package net.drarara.vas.sms.protocol;

import net.drarara.vas.sms.protocol.command.ResponseCommand;

public interface MessageProcess {
	public ResponseCommand process(final ICommand message, final IVasClient client);
	public String getCommand();
}

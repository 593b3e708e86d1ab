/*
 * Builds command ids as a twelve-digit yyMMddHHmmss timestamp followed by the hex of a shared
 * counter. It works through one eagerly created instance whose next() is synchronized.
 */
package net.drarara.vas.sms.protocol;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommandIdGenerator {
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
    private int seq = Integer.MIN_VALUE;

    private CommandIdGenerator() {
    }

    /**
     * The counter runs from Integer.MIN_VALUE up to -1 and then restarts, so toHexString always
     * yields eight digits. The first id ends in 80000000 and the next in 80000001.
     */
    private synchronized int nextVal() {
        if (seq == 0) {
            seq = Integer.MIN_VALUE;
        }
        return seq++;
    }


    private static CommandIdGenerator messageIdGenerator = new CommandIdGenerator();

    public static CommandIdGenerator getInstance() {
        return messageIdGenerator;
    }
    
    public static String nextValue() {
    	return getInstance().next();
    }
    
	public static String nextValue(final String head) {
		return head + nextValue();
	}

    public synchronized String next() {
        return sdf.format(new Date()) + Integer.toHexString(nextVal());
    }
}

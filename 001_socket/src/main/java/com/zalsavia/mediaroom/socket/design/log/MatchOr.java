package com.zalsavia.mediaroom.socket.design.log;

/**
 * 包含任一
 */
public class MatchOr extends MatchBase {

	@Override
    public String match(String str) {
        // Matches on the first string found; a null or empty list never matches.
        if (getOrParams() != null && getOrParams().length > 0) {
            for (String string : getOrParams()) {
                if(str.contains(string)){
                    return showString(str);
                }
            }
        }
        return null;
    }
}

package com.zalsavia.mediaroom.socket.design.log;

/**
 * 必须包含
 */
public class MatchMust extends MatchBase {

	@Override
    public String match(String str) {
        // Every string must occur; a null or empty list never matches.
        if (getMustParams() != null && getMustParams().length > 0) {
            for (String string : getMustParams()) {
                if(!str.contains(string)){
                    return null;
                }
            }
            return showString(str);
        }
        return null;
    }
}

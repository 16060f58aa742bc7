package com.zalsavia.mediaroom.socket.design.log;

/**
 * 多组必须包含在本身这个字符串里（包含一组的）
 */
public class MatMultiMust extends MatchBase {

    /**
     * Returns a labelled line once every string of any one group occurs in str; null or empty
     * groups are skipped, otherwise null.
     */
    @Override
    public String match(String str) {
        if (getMultiMustParams() != null && getMultiMustParams().length > 0) {
            for (int k=0;k<getMultiMustParams().length;k++) {
                if (getMultiMustParams()[k] != null && getMultiMustParams()[k].length > 0) {
                    for (int i=0;i<getMultiMustParams()[k].length;i++) {
                        // The first missing string abandons this group and moves on to the next.
                        if(!str.contains(getMultiMustParams()[k][i])){
                            break;
                        }
                        if(i==getMultiMustParams()[k].length-1){
                            return showString(str);
                        }
                    }
                }
            }
        }
        return null;
    }
}

/*
 * Holds message templates whose "{}" placeholders getPoint fills in order.
 */
package com.zalsavia.mediaroom.util.enums;

public enum TxPointType {

    VIOLATION_AGREEMENT("检测到违反通信协议"),
    NOT_EXISTS_BEAN("不存在前缀处理bean[{}]:{}");

    private final String point;

    TxPointType(String point) {
        this.point = point;
    }

    /**
     * Each param replaces the first remaining "{}". For example, NOT_EXISTS_BEAN.getPoint("a",
     * "b") gives "不存在前缀处理bean[a]:b". Surplus params change nothing, and missing ones leave "{}" in
     * place.
     */
    public String getPoint(String... params) {
        String result = point;
        int len = params == null ? 0 : params.length;
        if (len > 0) {
            for (String param : params) {
                result = result.replaceFirst("\\{}", param);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return this.point;
    }
}

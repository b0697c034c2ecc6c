package cn.jiguang.verifysdk.unicom;

/**
 * How UnicomAuthImpl.parseResult reports one request: the codes for success and failure, and
 * the raw result, a parse error and the end of parsing.
 */
interface ParseListener {
    int getSuccessCode();

    int getFailureCode();

    void onError(Exception e);

    void onRawResult(String s);

    void onFinish();
}

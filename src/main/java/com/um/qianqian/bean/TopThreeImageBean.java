/*
 * Holds one image slot as an index, a URL and a network flag; the flag's accessors, isNetwork and
 * setNetwork, make bean tools name it network.
 */
package com.um.qianqian.bean;

public class TopThreeImageBean {
    private int index;
    private String url;
    private boolean isNetwork;

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNetwork() {
        return isNetwork;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNetwork(boolean network) {
        isNetwork = network;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Plain holder for two string fields and one int field, with a toString that prints all three.
 */
package com.um.qianqian.bean;

public class CommGridTpoicBean {
    private String A;
    private String B;
    private int C;

    public String getA() {
        return A;
    }

    public String getB() {
        return B;
    }

    public int getC() {
        return C;
    }

    public void setA(String A) {
        this.A = A;
    }

    public void setB(String B) {
        this.B = B;
    }

    public void setC(int C) {
        this.C = C;
    }

    @Override
    public String toString() {
        // String values are printed inside single quotes and the int bare, so a null string shows
        // as 'null' in quotes.
        return "CommGridTpoicBean{" +
                "A='" + A + '\'' +
                ", B='" + B + '\'' +
                ", C=" + C +
                '}';
    }
}

/*
 * Holds fixed byte sequences as public static arrays, plus one shared mutable counter; other code
 * reads or changes them directly, since there are no accessors.
 */
package cn.com.chinatelecom.account.api.bridge;

public class ByteConstants {

    public static final byte[] encodedBlockOne = new byte[]{59, 50, 51};

    public static final byte[] encodedBlockTwo = new byte[]{123, 98, 114};

    public static final byte[] encodedBlockThree = new byte[]{123, 98};

    public static final byte[] encodedBlockFour = new byte[]{96, 115};
 
    public static final byte[] encodedBlockFive = new byte[]{126, 115, 114};

    public static final byte[] encodedBlockSix = new byte[]{99, 110, 60, 36, 103, 111};

    public static final byte[] encodedBlockSeven = new byte[]{101, 122, 111, 100, 36, 111, 36, 59, 50, 51, 36, 105, 100};

    /**
     * Starts at zero and is non-final, so every user shares one value that any of them may change.
     */
    public static int counter =0;
}

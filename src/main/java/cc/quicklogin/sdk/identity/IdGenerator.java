package cc.quicklogin.sdk.identity;

import java.util.Random;

/**
 * id generator
 */

public class IdGenerator {

    private static final Random random = new Random();

    /**
     * generate a 16-character id of digits and lowercase letters, with '-' at positions 8 and 13
     *
     * @return id
     */
    public static String generate() {
        // Example output: a3f9k2q1-7bx4-d0. The other 14 characters pick digits or letters with
        // even odds, so any single digit is likelier than any single letter. 48 is '0' and 97 is
        // 'a'.
        char[] uuid = new char[16];
        for (int i = 0; i < 16; i++) {
            if (i == 8 || i == 13 ) {
                uuid[i] = '-';
            } else {
                int rand = random.nextInt(2);
                if(rand == 0){
                    int arr = (int)(Math.random()*10+48);  //0-9
                    uuid[i] = (char)arr;
                }else if(rand == 1){
                    int arr = (int)(Math.random()*26+97);
                    uuid[i] = (char)arr;  //a-z
                }
            }
        }

        return new String(uuid);
    }

}

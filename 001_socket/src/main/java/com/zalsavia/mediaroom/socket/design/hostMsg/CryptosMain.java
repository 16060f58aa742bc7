package com.zalsavia.mediaroom.socket.design.hostMsg;

import java.io.UnsupportedEncodingException;

public class CryptosMain {

    public static void main(String[] args) throws UnsupportedEncodingException {
        String sEinput = "测试-192.168.21.120";
        String sTextEncrypt = Cryptos.aesEncrypt(sEinput);
        System.out.print("加密：" + sTextEncrypt);
        // The ciphertext is a fixed literal, so this decryption does not depend on the encryption
        // above.
        String sTextDecrypt = Cryptos.aesDecrypt("2e71a4b86d59f3084eb4e41ac3fc218400c187ecf8570a62ba8a37dbd2f07427963a216d1799a1e9d15bad1444126f29");
        System.out.print("解密：" +  sTextDecrypt);
    }
}

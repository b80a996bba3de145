package com.garbezo.openitemcore.lib.coms.bluetooth;

import com.garbezo.openitemcore.lib.utils.StringHelper;

public class Xtea {
    long[] _key;
    String DELTA = "9E3779B9";
    int cycles;

    public Xtea() {
        _key = new long[4];
        this.cycles = 32;
    }

    public Xtea(String key) {
        _key = new long[4];
        this.cycles = 32;
        setKey(key);
    }

    public Xtea(String key, int cycles) {
        this._key = new long[4];
        this.cycles = 32;
        setKey(key);
        setCycles(cycles);}

    public Xtea(byte[] key) {
        this._key = new long[4];
        this.cycles = 32;
        setKey(key);
    }

    public Xtea(byte[] key, int cycles) {
        this._key = new long[4];
        this.cycles = 32;
        setKey(key);
        setCycles(cycles);
    }

    public void setKey(String key) {
        this._key[0] = Long.parseLong(key.substring(0, 8), 16);
        this._key[1] = Long.parseLong(key.substring(8, 16), 16);
        this._key[2] = Long.parseLong(key.substring(16, 24), 16);
        this._key[3] = Long.parseLong(key.substring(24), 16);
    }

    public void setKey(byte[] key) {
        long[] keyWords = this._key;
        keyWords[0] = (key[0] & 255) | ((key[1] & 255) << 8) | ((key[2] & 255) << 16) | ((long) (key[3] & 255) << 24);
        keyWords[1] = (key[4] & 255) | ((key[5] & 255) << 8) | ((key[6] & 255) << 16) | ((long) (key[7] & 255) << 24);
        keyWords[2] = (key[8] & 255) | ((key[9] & 255) << 8) | ((key[10] & 255) << 16) | ((long) (key[11] & 255) << 24);
        keyWords[3] = (key[12] & 255) | ((key[13] & 255) << 8) | ((key[14] & 255) << 16) | ((long) (key[15] & 255) << 24);
    }

    public void setCycles(int cycleCount) {
        this.cycles = cycleCount;
    }

    public String encrypt(String toEncrypt) {
        long y2 = Long.parseLong(this.DELTA, 16);
        long y3 = ((Long.parseLong(toEncrypt.substring(0, 2), 16) << 24) & -1) + ((Long.parseLong(toEncrypt.substring(2, 4), 16) << 16) & -1) + ((Long.parseLong(toEncrypt.substring(4, 6), 16) << 8) & -1) + (Long.parseLong(toEncrypt.substring(6, 8), 16) & -1);

        long z2 = ((Long.parseLong(toEncrypt.substring(8, 10), 16) << 24) & -1) + ((Long.parseLong(toEncrypt.substring(10, 12), 16) << 16) & -1) + ((Long.parseLong(toEncrypt.substring(12, 14), 16) << 8) & -1) + (Long.parseLong(toEncrypt.substring(14, 16), 16) & -1);
        long sum2 = 0;

        for (int i = 0; i < this.cycles; i++) {
            y3 = (y3 + (((((z2 << 4) & 0xffffffffL) ^ (z2 >>> 5)) + z2) ^ (this._key[(int) (sum2 & 3)] + sum2))) & 0xffffffffL;
            sum2 += y2;
            z2 = (z2 + (((((y3 << 4) & 0xffffffffL) ^ (y3 >>> 5)) + y3) ^ (this._key[(int) ((sum2 >>> 11) & 3)] + sum2))) & 0xffffffffL;
        }

        return (StringHelper.padLeftZeros(Long.toHexString(y3), getBlockSize()) + StringHelper.padLeftZeros(Long.toHexString(z2), getBlockSize())).toUpperCase();
    }

    public byte[] encrypt(byte[] toEncrypt) {
        long y2 = Long.parseLong(this.DELTA, 16);
        long y3 = (toEncrypt[0] & 255) | ((toEncrypt[1] & 255) << 8) | ((toEncrypt[2] & 255) << 16) | ((long) (toEncrypt[3] & 255) << 24);
        long z2 = (toEncrypt[4] & 255) | ((toEncrypt[5] & 255) << 8) | ((toEncrypt[6] & 255) << 16) | ((long) (toEncrypt[7] & 255) << 24);
        long sum = 0;
        for (int i = 0; i < this.cycles; i++) {
            y3 = (y3 + ((((z2 << 4) ^ (z2 >>> 5)) + z2) ^ (this._key[(int) (sum & 3)] + sum))) & 0xffffffffL;
            sum += y2;
            z2 = (z2 + ((((y3 << 4) ^ (y3 >>> 5)) + y3) ^ (this._key[(int) ((sum >>> 11) & 3)] + sum))) & 0xffffffffL;
        }
        toEncrypt[0] = (byte) ((int) (y3 & 255));
        toEncrypt[1] = (byte) ((int) ((y3 >>> 8) & 255));
        toEncrypt[2] = (byte) ((int) ((y3 >>> 16) & 255));
        toEncrypt[3] = (byte) ((int) ((y3 >>> 24) & 255));
        toEncrypt[4] = (byte) ((int) (z2 & 255));
        toEncrypt[5] = (byte) ((int) ((z2 >>> 8) & 255));
        toEncrypt[6] = (byte) ((int) ((z2 >>> 16) & 255));
        toEncrypt[7] = (byte) ((int) ((z2 >>> 24) & 255));
        return toEncrypt;
    }

    public byte[] decrypt(byte[] ciphered) {
        long y2 = Long.parseLong(this.DELTA, 16);
        int y3 = (ciphered[0] & 255) | ((ciphered[1] & 255) << 8) | ((ciphered[2] & 255) << 16) | ((ciphered[3] & 255) << 24);
        int z2 = (ciphered[4] & 255) | ((ciphered[5] & 255) << 8) | ((ciphered[6] & 255) << 16) | ((ciphered[7] & 255) << 24);
        long sum = y2 * ((long) this.cycles);
        for (int i = 0; i < this.cycles; i++) {
            z2 -= (int) ((this._key[(int) ((sum >>> 11) & 3)] + sum) ^ ((y3 << 4) ^ (y3 >>> 5)) + y3);
            sum -= y2;
            y3 -= (int) (((z2 << 4) ^ (z2 >>> 5)) + z2 ^ (this._key[(int) (3 & sum)] + sum));
        }
        ciphered[0] = (byte) (y3 & 255);
        ciphered[1] = (byte) ((y3 >>> 8) & 255);
        ciphered[2] = (byte) ((y3 >>> 16) & 255);
        ciphered[3] = (byte) ((y3 >>> 24) & 255);
        ciphered[4] = (byte) (z2 & 255);
        ciphered[5] = (byte) ((z2 >>> 8) & 255);
        ciphered[6] = (byte) ((z2 >>> 16) & 255);
        ciphered[7] = (byte) ((z2 >>> 24) & 255);
        return ciphered;
    }

    public int getBlockSize() {
        return 8;
    }

    public int getKeySize() {
        return 16;
    }
}

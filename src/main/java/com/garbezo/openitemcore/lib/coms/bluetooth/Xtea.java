/*
 * Implements an XTEA-style cipher on 64-bit blocks, keyed by four 32-bit words held in longs. A
 * key comes from 32 hex characters or 16 bytes, set through a constructor or setKey, and the round
 * count is 32 unless setCycles changes it. encrypt accepts a 16-hex-digit string or an 8-byte
 * array, and decrypt reverses only the byte-array form. Key and cycle count are shared instance
 * state, so decryption only undoes encryption when both use the same key and cycle count.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth;

import com.garbezo.openitemcore.lib.utils.StringHelper;

public class Xtea {
    /**
     * Each entry holds one unsigned 32-bit key word, and every round step picks an entry by two
     * bits of the running sum.
     */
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

    /**
     * Cycles are first set to 32 and then overwritten by setCycles, so the argument wins.
     */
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
        // Needs at least 32 hex characters, read as big-endian text: the first three words come
        // from fixed 8-character slices and the last takes everything from index 24 on, so a key
        // starting "00000001" gives _key[0] = 1.
        this._key[0] = Long.parseLong(key.substring(0, 8), 16);
        this._key[1] = Long.parseLong(key.substring(8, 16), 16);
        this._key[2] = Long.parseLong(key.substring(16, 24), 16);
        this._key[3] = Long.parseLong(key.substring(24), 16);
    }

    public void setKey(byte[] key) {
        long[] keyWords = this._key;
        // Each word is read little-endian from four bytes; masking with 255 stops sign extension,
        // and the long cast before the top shift keeps a top byte such as 0x80 from making the
        // word negative.
        keyWords[0] = (key[0] & 255) | ((key[1] & 255) << 8) | ((key[2] & 255) << 16) | ((long) (key[3] & 255) << 24);
        keyWords[1] = (key[4] & 255) | ((key[5] & 255) << 8) | ((key[6] & 255) << 16) | ((long) (key[7] & 255) << 24);
        keyWords[2] = (key[8] & 255) | ((key[9] & 255) << 8) | ((key[10] & 255) << 16) | ((long) (key[11] & 255) << 24);
        keyWords[3] = (key[12] & 255) | ((key[13] & 255) << 8) | ((key[14] & 255) << 16) | ((long) (key[15] & 255) << 24);
    }

    public void setCycles(int cycleCount) {
        this.cycles = cycleCount;
    }

    public String encrypt(String toEncrypt) {
        long delta = Long.parseLong(this.DELTA, 16);
        // The first 16 hex characters become two big-endian 32-bit halves: characters 0-7 form y
        // and 8-15 form z, so "00000001" in front gives y = 1.
        long y = ((Long.parseLong(toEncrypt.substring(0, 2), 16) << 24) & -1) + ((Long.parseLong(toEncrypt.substring(2, 4), 16) << 16) & -1) + ((Long.parseLong(toEncrypt.substring(4, 6), 16) << 8) & -1) + (Long.parseLong(toEncrypt.substring(6, 8), 16) & -1);

        long z = ((Long.parseLong(toEncrypt.substring(8, 10), 16) << 24) & -1) + ((Long.parseLong(toEncrypt.substring(10, 12), 16) << 16) & -1) + ((Long.parseLong(toEncrypt.substring(12, 14), 16) << 8) & -1) + (Long.parseLong(toEncrypt.substring(14, 16), 16) & -1);
        long sum = 0;

        // Each round mixes z into y with the key word chosen by sum & 3, advances sum by delta,
        // then mixes y into z with the word chosen by bits 11-12 of sum; masking with 0xffffffffL
        // keeps both halves at 32 bits.
        for (int i = 0; i < this.cycles; i++) {
            y = (y + (((((z << 4) & 0xffffffffL) ^ (z >>> 5)) + z) ^ (this._key[(int) (sum & 3)] + sum))) & 0xffffffffL;
            sum += delta;
            z = (z + (((((y << 4) & 0xffffffffL) ^ (y >>> 5)) + y) ^ (this._key[(int) ((sum >>> 11) & 3)] + sum))) & 0xffffffffL;
        }

        // Each half is passed with width getBlockSize() to StringHelper.padLeftZeros and the
        // result is upper-cased, following the input's big-endian text layout.
        return (StringHelper.padLeftZeros(Long.toHexString(y), getBlockSize()) + StringHelper.padLeftZeros(Long.toHexString(z), getBlockSize())).toUpperCase();
    }

    public byte[] encrypt(byte[] toEncrypt) {
        long delta = Long.parseLong(this.DELTA, 16);
        // Reads the first 8 bytes as two little-endian halves, the opposite byte order from the
        // String overload.
        long y = (toEncrypt[0] & 255) | ((toEncrypt[1] & 255) << 8) | ((toEncrypt[2] & 255) << 16) | ((long) (toEncrypt[3] & 255) << 24);
        long z = (toEncrypt[4] & 255) | ((toEncrypt[5] & 255) << 8) | ((toEncrypt[6] & 255) << 16) | ((long) (toEncrypt[7] & 255) << 24);
        long sum = 0;
        for (int i = 0; i < this.cycles; i++) {
            y = (y + ((((z << 4) ^ (z >>> 5)) + z) ^ (this._key[(int) (sum & 3)] + sum))) & 0xffffffffL;
            sum += delta;
            z = (z + ((((y << 4) ^ (y >>> 5)) + y) ^ (this._key[(int) ((sum >>> 11) & 3)] + sum))) & 0xffffffffL;
        }
        // The result overwrites the caller's array in the same little-endian layout, and that same
        // array is returned.
        toEncrypt[0] = (byte) ((int) (y & 255));
        toEncrypt[1] = (byte) ((int) ((y >>> 8) & 255));
        toEncrypt[2] = (byte) ((int) ((y >>> 16) & 255));
        toEncrypt[3] = (byte) ((int) ((y >>> 24) & 255));
        toEncrypt[4] = (byte) ((int) (z & 255));
        toEncrypt[5] = (byte) ((int) ((z >>> 8) & 255));
        toEncrypt[6] = (byte) ((int) ((z >>> 16) & 255));
        toEncrypt[7] = (byte) ((int) ((z >>> 24) & 255));
        return toEncrypt;
    }

    public byte[] decrypt(byte[] ciphered) {
        long delta = Long.parseLong(this.DELTA, 16);
        // Works in int so every add and subtract wraps at 32 bits without masks, while >>> keeps
        // right shifts unsigned.
        int y = (ciphered[0] & 255) | ((ciphered[1] & 255) << 8) | ((ciphered[2] & 255) << 16) | ((ciphered[3] & 255) << 24);
        int z = (ciphered[4] & 255) | ((ciphered[5] & 255) << 8) | ((ciphered[6] & 255) << 16) | ((ciphered[7] & 255) << 24);
        // Starts from the sum the encrypt loop ends with, for 32 cycles 32 × 0x9E3779B9; only its
        // low bits reach the key index and, through the int casts, the round values.
        long sum = delta * ((long) this.cycles);
        for (int i = 0; i < this.cycles; i++) {
            // Undoes rounds in reverse: z first with the sum encrypt used for it, then sum steps
            // back by delta before y is undone.
            z -= (int) ((this._key[(int) ((sum >>> 11) & 3)] + sum) ^ ((y << 4) ^ (y >>> 5)) + y);
            sum -= delta;
            y -= (int) (((z << 4) ^ (z >>> 5)) + z ^ (this._key[(int) (3 & sum)] + sum));
        }
        ciphered[0] = (byte) (y & 255);
        ciphered[1] = (byte) ((y >>> 8) & 255);
        ciphered[2] = (byte) ((y >>> 16) & 255);
        ciphered[3] = (byte) ((y >>> 24) & 255);
        ciphered[4] = (byte) (z & 255);
        ciphered[5] = (byte) ((z >>> 8) & 255);
        ciphered[6] = (byte) ((z >>> 16) & 255);
        ciphered[7] = (byte) ((z >>> 24) & 255);
        return ciphered;
    }

    /**
     * Block size in bytes; encrypt(String) also uses it as the hex width of each 32-bit half.
     */
    public int getBlockSize() {
        return 8;
    }

    public int getKeySize() {
        return 16;
    }
}

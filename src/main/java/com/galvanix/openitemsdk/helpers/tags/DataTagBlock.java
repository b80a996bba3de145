package com.galvanix.openitemsdk.helpers.tags;

import java.util.Objects;

/** The address of one data block of a tag: block and sector; equal addresses find the same data. */
public class DataTagBlock {
    public final int block;
    public final int sector;

    public DataTagBlock(int block, int sector) {
        this.block = block;
        this.sector = sector;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // With instanceof, a subclass instance equals a DataTagBlock that has the same block and
        // sector.
        if (!(o instanceof DataTagBlock)) return false;
        DataTagBlock other = (DataTagBlock) o;
        return block == other.block && sector == other.sector;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal addresses work as one map or
        // set key.
        return Objects.hash(block, sector);
    }
}

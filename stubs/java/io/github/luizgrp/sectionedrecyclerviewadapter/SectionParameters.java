/*
 * Stand-in for the sectioned RecyclerView library (io.github.luizgrp.sectionedrecyclerviewadapter),
 * which no registry serves: the layouts of a section's header and items.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    final int itemResourceId;
    final int headerResourceId;

    SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        int itemResourceId;
        int headerResourceId;

        public Builder itemResourceId(int id) {
            itemResourceId = id;
            return this;
        }

        public Builder headerResourceId(int id) {
            headerResourceId = id;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}

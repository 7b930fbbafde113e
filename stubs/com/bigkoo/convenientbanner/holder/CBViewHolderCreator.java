// Stand-in for com.bigkoo.convenientbanner.holder.CBViewHolderCreator (ConvenientBanner library,
// not served here).
package com.bigkoo.convenientbanner.holder;

/**
 * Gives the banner a new Holder for each page it builds.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}

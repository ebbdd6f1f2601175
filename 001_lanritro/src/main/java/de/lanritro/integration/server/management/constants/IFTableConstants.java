/*
 * Object identifiers for the columns of a table entry. Each one appends a column number to a
 * shared entry prefix.
 */
package de.lanritro.integration.server.management.constants;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public interface IFTableConstants
{
   String IFTABLE                      = ".1.3.6.1.4.1.12945.1.3.4";
   /**
    * The entry prefix is the table id plus ".1", and column n is the entry plus ".n", so IFSTATE
    * ends in ".1.2". These column numbers are one higher than the key suffixes RowProxy uses for
    * the same fields, where state is ".1".
    */
   String IFTABLE_ENTRY                = IFTABLE + ".1";
   String IFINDEX                      = IFTABLE_ENTRY + ".1";
   String IFSTATE                      = IFTABLE_ENTRY + ".2";
   String IFERRNR                      = IFTABLE_ENTRY + ".3";
   String IFERRTEXT                    = IFTABLE_ENTRY + ".4";
   String IFERRDATE                    = IFTABLE_ENTRY + ".5";
   String IFLASTRUN                    = IFTABLE_ENTRY + ".6";
   String IFNEXTRUN                    = IFTABLE_ENTRY + ".7";
   String IFCOUNT                      = IFTABLE_ENTRY + ".8";
   String IFPROCESSNAME                = IFTABLE_ENTRY + ".9";
   String IFOWNERNAME                  = IFTABLE_ENTRY + ".10";
   String IFINSTANCES                  = IFTABLE_ENTRY + ".11";
}

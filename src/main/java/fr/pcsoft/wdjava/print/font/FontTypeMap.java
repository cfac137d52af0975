/*
 * Builds, once at class initialisation, a table from each FontName ordinal to a small integer
 * code, running from 1 for SYMBOL to 14 for TIMES_BOLD_ITALIC. Entries for constants not assigned
 * below keep 0.
 */
package fr.pcsoft.wdjava.print.font;

final class FontTypeMap {
   /**
    * The table is sized from FontName.values(), so every ordinal has a slot. A constant that gets
    * no assignment below reads as the default 0, which matches none of the assigned codes 1 to 14.
    */
   static final int[] fontIndexMap = new int[FontName.values().length];

   static {
      // Each assignment sits in its own try. If a constant is missing from FontName at run time,
      // the NoSuchFieldError skips only that entry, the remaining entries are still filled, and
      // the class still initialises.
      try {
         fontIndexMap[FontName.SYMBOL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.ZAPFDINGBATS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.COURIER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.COURIER_BOLD.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.COURIER_OBLIQUE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.COURIER_BOLD_OBLIQUE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.HELVETICA.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.HELVETICA_BOLD.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.HELVETICA_OBLIQUE.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.HELVETICA_BOLD_OBLIQUE.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.TIMES.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.TIMES_BOLD.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.TIMES_ITALIC.ordinal()] = 13;
      } catch (NoSuchFieldError e) {
      }

      try {
         fontIndexMap[FontName.TIMES_BOLD_ITALIC.ordinal()] = 14;
      } catch (NoSuchFieldError e) {
      }

   }
}

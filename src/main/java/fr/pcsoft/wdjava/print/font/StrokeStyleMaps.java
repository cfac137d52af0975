/*
 * Builds three tables at class initialisation that turn JoinStyle, DashStyle and CapStyle ordinals
 * into 1-based codes, numbered in the order listed here. StrokeSettings.apply switches on these
 * codes. Any constant that gets no code keeps 0, which apply handles in its default branch.
 */
package fr.pcsoft.wdjava.print.font;

final class StrokeStyleMaps {
   /**
    * This array is created with its declaration, before the static block runs; the other two are
    * created inside the block just before they are filled.
    */
   static final int[] joinStyleMap = new int[fr.pcsoft.wdjava.ui.dessin.stroke.JoinStyle.values().length];
   static final int[] dashStyleMap;
   static final int[] capStyleMap;

   static {
      // Each entry sits in its own try, so a NoSuchFieldError for a constant absent at run time
      // leaves only that slot at 0 while the rest are still filled.
      try {
    	  joinStyleMap[fr.pcsoft.wdjava.ui.dessin.stroke.JoinStyle.MITER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
    	  joinStyleMap[fr.pcsoft.wdjava.ui.dessin.stroke.JoinStyle.ROUND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
    	  joinStyleMap[fr.pcsoft.wdjava.ui.dessin.stroke.JoinStyle.BEVEL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      dashStyleMap = new int[fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle.values().length];

      try {
         dashStyleMap[fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle.CONTINUOUS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         dashStyleMap[fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle.DASH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         dashStyleMap[fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle.DOTTED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         dashStyleMap[fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle.DOT_AND_DASH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      capStyleMap = new int[fr.pcsoft.wdjava.ui.dessin.stroke.CapStyle.values().length];

      try {
         capStyleMap[fr.pcsoft.wdjava.ui.dessin.stroke.CapStyle.BUTT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         capStyleMap[fr.pcsoft.wdjava.ui.dessin.stroke.CapStyle.ROUNDED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         capStyleMap[fr.pcsoft.wdjava.ui.dessin.stroke.CapStyle.SQUARE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

   }
}

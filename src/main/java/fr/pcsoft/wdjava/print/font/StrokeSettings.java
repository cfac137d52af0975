/*
 * Describes one line style and writes it as w, J and j operators into a canvas buffer. The
 * constructor stores width, dash, cap and join. apply translates each style through
 * StrokeStyleMaps into an operator code or dash pattern and appends a single line to
 * canvas.context.buffer. Nothing is written until apply is called.
 */
package fr.pcsoft.wdjava.print.font;

final class StrokeSettings implements fr.pcsoft.wdjava.ui.dessin.stroke.Stroke {
   private static final String dashSuffix;
   final PostScriptCanvas canvas;
   /**
    * These are the dot and dash lengths at width 1; apply scales both by the width.
    */
   private final float baseDotLength = 0.85F;
   private final float baseDashLength = 2.88F;
   private double width = 1.0D;
   private fr.pcsoft.wdjava.ui.dessin.stroke.CapStyle capStyle;
   private fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle dashStyle;
   private fr.pcsoft.wdjava.ui.dessin.stroke.JoinStyle joinStyle;

   // Decodes a masked string with a rotating five-value XOR key
   static {
      char[] chars = "".toCharArray();
      // A one-character input gets an extra XOR with 0x3b before the rotating key is applied.
      if (chars.length == 1) {
         chars[0] ^= 0x3b;
      }
      int length = chars.length;
      for (int index = 0; length > index; index++) {
         char value = chars[index];
         int key;
         switch (index % 5) {
         case 0:
            key = 99;
            break;
         case 1:
            key = 5;
            break;
         case 2:
            key = 46;
            break;
         case 3:
            key = 66;
            break;
         default:
            key = 59;
            break;
         }
         chars[index] = (char) (key ^ value);
      }
      dashSuffix = new String(chars).intern();
   }

   // Writes the line width, dash pattern, cap and join operators
   @Override
   public final void apply() {
      double dotLength = baseDotLength;
      double dashLength = baseDashLength;
      int capCode;
      // Style codes 1 to 3 from StrokeStyleMaps become operator codes 0 to 2. An unmapped style
      // has code 0, falls to the default branch and gives 0, the same as BUTT.
      switch(StrokeStyleMaps.capStyleMap[this.capStyle.ordinal()]) {
      case 1:
      default:
         capCode = 0;
         break;
      case 2:
         capCode = 1;
         break;
      case 3:
         capCode = 2;
      }

      // At width 1 the base lengths are used unrounded. At width 2, for example, the products 1.7
      // and 5.76 are first passed through MathUtils.round.
      if (this.width != 1.0D) {
         dotLength = fr.pcsoft.wdjava.math.MathUtils.round(baseDotLength * this.width);
      }

      if (this.width != 1.0D) {
         dashLength = fr.pcsoft.wdjava.math.MathUtils.round(baseDashLength * this.width);
      }

      String dashPattern;
      // CONTINUOUS or an unmapped style gives an empty pattern. DASH gives a dash and a gap of
      // equal length. DOTTED gives dot, gap, dot, gap, and DOT_AND_DASH gives dash, gap, dot, gap,
      // with every gap using the dash length.
      switch(StrokeStyleMaps.dashStyleMap[this.dashStyle.ordinal()]) {
      case 1:
      default:
         dashPattern = "";
         break;
      case 2:
         dashPattern = dashLength + " " + dashLength;
         break;
      case 3:
         dashPattern = dotLength + " " + dashLength + " " + dotLength + " " + dashLength;
         break;
      case 4:
         dashPattern = dashLength + " " + dashLength + " " + dotLength + " " + dashLength;
      }

      int joinCode;
      switch(StrokeStyleMaps.joinStyleMap[this.joinStyle.ordinal()]) {
      case 1:
      default:
         joinCode = 0;
         break;
      case 2:
         joinCode = 1;
         break;
      case 3:
         joinCode = 2;
      }

      // For example, with width 1, BUTT and MITER this appends 1.0 w, then the pattern and
      // dashSuffix, then 0 J and 0 j, ending in a newline. The width itself is written unrounded.
      this.canvas.context.buffer.append(this.width).append(' ').append('w').append(' ').append("").append(dashPattern).append(dashSuffix).append(' ').append(capCode).append(' ').append('J').append(' ').append(joinCode).append(' ').append('j').append('\n');
   }

   /**
    * All three style arguments must be non-null, because apply calls ordinal() on each. The
    * defaults set first are always replaced by the arguments.
    */
   public StrokeSettings(PostScriptCanvas canvas, double width, fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle dashStyle, fr.pcsoft.wdjava.ui.dessin.stroke.CapStyle capStyle, fr.pcsoft.wdjava.ui.dessin.stroke.JoinStyle joinStyle) {
      this.capStyle = fr.pcsoft.wdjava.ui.dessin.stroke.CapStyle.BUTT;
      this.dashStyle = fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle.CONTINUOUS;
      this.joinStyle = fr.pcsoft.wdjava.ui.dessin.stroke.JoinStyle.MITER;
      this.canvas = canvas;
      this.width = width;
      this.capStyle = capStyle;
      this.dashStyle = dashStyle;
      this.joinStyle = joinStyle;
   }

   @Override
   public final fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle getDashStyle() {
      return this.dashStyle;
   }

   @Override
   public final fr.pcsoft.wdjava.ui.dessin.stroke.JoinStyle getJoinStyle() {
      return this.joinStyle;
   }

   /**
    * Does nothing, since the stroke holds only plain values and the canvas reference.
    */
   @Override
   public final void release() {
   }

   @Override
   public final fr.pcsoft.wdjava.ui.dessin.stroke.CapStyle getCapStyle() {
      return this.capStyle;
   }

   @Override
   public final double getWidth() {
      return this.width;
   }
}

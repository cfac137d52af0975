package fr.pcsoft.wdjava.print.font;

final class StrokeSettings implements fr.pcsoft.wdjava.ui.dessin.stroke.Stroke {
   private static final String prefix;
   final PostScriptCanvas canvas;
   private final float fallbackWidth = 0.85F;
   private final float fallbackScale = 2.88F;
   private double width = 1.0D;
   private fr.pcsoft.wdjava.ui.dessin.stroke.CapStyle capStyle;
   private fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle dashStyle;
   private fr.pcsoft.wdjava.ui.dessin.stroke.JoinStyle joinStyle;

   // Decodes a masked string with a rotating five-value XOR key
   static {
      char[] chars = "".toCharArray();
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
      prefix = new String(chars).intern();
   }

   // Writes the line width, dash pattern, cap and join operators
   @Override
   public final void apply() {
      double var1 = 0.85000002384185791D;
      double var3 = 2.8800001144409180D;
      int var5;
      switch(StrokeStyleMaps.capStyleMap[this.capStyle.ordinal()]) {
      case 1:
      default:
         var5 = 0;
         break;
      case 2:
         var5 = 1;
         break;
      case 3:
         var5 = 2;
      }

      if (this.width != 1.0D) {
         var1 = fr.pcsoft.wdjava.math.MathUtils.round(0.85000002384185791D * this.width);
      }

      if (this.width != 1.0D) {
         var3 = fr.pcsoft.wdjava.math.MathUtils.round(2.8800001144409180D * this.width);
      }

      String var6;
      switch(StrokeStyleMaps.dashStyleMap[this.dashStyle.ordinal()]) {
      case 1:
      default:
         var6 = "";
         break;
      case 2:
         var6 = var3 + " " + var3;
         break;
      case 3:
         var6 = var1 + " " + var3 + " " + var1 + " " + var3;
         break;
      case 4:
         var6 = var3 + " " + var3 + " " + var1 + " " + var3;
      }

      int var7;
      switch(StrokeStyleMaps.joinStyleMap[this.joinStyle.ordinal()]) {
      case 1:
      default:
         var7 = 0;
         break;
      case 2:
         var7 = 1;
         break;
      case 3:
         var7 = 2;
      }

      this.canvas.context.buffer.append(this.width).append(' ').append('w').append(' ').append("").append(var6).append(prefix).append(' ').append(var5).append(' ').append('J').append(' ').append(var7).append(' ').append('j').append('\n');
   }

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

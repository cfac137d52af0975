/*
 * Turns drawing calls into page content operators, appended to the buffer of the current TextBlock
 * target. Caller coordinates start at the top-left inside the margins and are converted to device
 * coordinates measured from the bottom of the page. Each draw method first checks with
 * hasStyleParts that the style has the parts it needs, then applyStyle emits the pen, color, brush
 * and font settings before the path, text or image operators. Fonts and image streams are added to
 * the ReportWriter's object table, written as soon as the table accepts them, and then referred to
 * in the content by command id. A target must be set, through the constructor or setTarget, before
 * any draw call, and release clears it.
 */
package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.text.StringHelper;
import fr.pcsoft.wdjava.file.FileHelper;
import fr.pcsoft.wdjava.ui.color.Color;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.dessin.canvas.Brush;
import fr.pcsoft.wdjava.ui.dessin.canvas.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.canvas.DrawStyle;
import fr.pcsoft.wdjava.ui.dessin.canvas.DrawableImage;
import fr.pcsoft.wdjava.ui.dessin.canvas.DrawingCanvas;
import fr.pcsoft.wdjava.ui.dessin.canvas.DrawingTarget;
import fr.pcsoft.wdjava.ui.dessin.canvas.LineCap;
import fr.pcsoft.wdjava.ui.dessin.canvas.LineJoin;
import fr.pcsoft.wdjava.ui.dessin.canvas.Pen;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Classe d'&eacute;mission des commandes de dessin dans le tampon de la cible
 * courante.
 */
public final class PostScriptCanvas implements DrawingCanvas
{
	/**
	 * Operator tokens that the draw methods write into the content buffer; all are built in the
	 * static block.
	 */
	private static final String setFontOp;
	private static final String textOpenOp;
	private static final String moveTextOp;
	private static final String beginTextOp;
	private static final String strokeColorOp;
	private static final String matrixOp;
	private static final String fillRgbOp;
	private static final String showTextOp;
	private static final String strokeRgbOp;
	private static final String fontRefOp;
	private static final String drawImageOp;
	private static final String endTextOp;
	private static final String imageRefOp;
	
	/**
	 * Indexed constants: 0 is the image format passed to save and toBytes, 3 and 5 are the
	 * temp-file name parts, 1, 2 and 4 are log messages, and 6 replaces a tab character inside
	 * text.
	 */
	private static final String[] decodedStrings;

	static
	{
		setFontOp=decodeString(toChars(""));
		textOpenOp=decodeString(toChars(""));
		moveTextOp=decodeString(toChars(""));
		beginTextOp=decodeString(toChars(""));
		strokeColorOp=decodeString(toChars(""));
		matrixOp=decodeString(toChars(""));
		fillRgbOp=decodeString(toChars(""));
		showTextOp=decodeString(toChars(""));
		strokeRgbOp=decodeString(toChars(""));
		fontRefOp=decodeString(toChars(""));
		drawImageOp=decodeString(toChars(""));
		endTextOp=decodeString(toChars(""));
		imageRefOp=decodeString(toChars(""));
		decodedStrings=new String[] {decodeString(toChars("")),decodeString(toChars("")),decodeString(toChars("")),decodeString(toChars("")),decodeString(toChars("")),decodeString(toChars("")),decodeString(toChars(""))};
	}

	// Bits d'op\u00e9ration : 1 couleur, 2 plume, 4 pinceau, 8 police
	private static boolean hasStyleParts(int p_nOperation, DrawStyle p_aStyle)
	{
		// Each requested bit must be backed by the style. For example, operation 3 (color and pen)
		// passes only with a pen whose width is not zero and a color whose alpha is not zero, and
		// bit 8 needs a font. A part that was not requested is never checked.
		return (((p_nOperation & 2) != 2 || (p_aStyle.pen != null && p_aStyle.pen.getWidth() != 0))
			&& ((p_nOperation & 1) != 1 || ColorUtils.getAlpha(p_aStyle.color) != 0)
			&& ((p_nOperation & 4) != 4 || (p_aStyle.brush != null && !p_aStyle.brush.isTransparent()))
			&& ((p_nOperation & 8) != 8 || p_aStyle.font != null));
	}

	/**
	 * The current target. Every draw method reads its buffer and writer without a null check, so
	 * it must not be used after release until setTarget is called again.
	 */
	TextBlock context=null;
	
	/**
	 * Walks three sides from the first corner, then ends with f to fill or s to close and stroke;
	 * the closing operator supplies the fourth side.
	 */
	private final void rectPath(double p_dX,double p_dY,double p_dWidth,double p_dHeight, boolean filled)
	{
		moveTo(p_dX, p_dY);
		lineTo(p_dX+p_dWidth,p_dY);
		lineTo(p_dX+p_dWidth,p_dY+p_dHeight);
		lineTo(p_dX,p_dY+p_dHeight);		
		if (filled)
			context.buffer.append('f').append('\n');
		else
			context.buffer.append('s').append('\n');
	}
	
	private void moveTo(double p_dX,double p_dY)
	{
		// Writes "x y m" in device coordinates; lineTo below writes "x y l" the same way.
		context.buffer.append(toDeviceX(p_dX)).append(' ').append(toDeviceY(p_dY)).append(' ').append('m').append('\n');
	}
	private void lineTo(double p_dX,double p_dY)
	{
		context.buffer.append(toDeviceX(p_dX)).append(' ').append(toDeviceY(p_dY)).append(' ').append('l').append('\n');
	}
	
	/**
	 * Modifie la couleur courante d'utilisation (stockage par valeur ARGB).
	 * @param colorARGB la valeur de la couleur en notation ARGB (int)
	 * @param background indique si il doit s'agir de la couleur de fond courante ou de la couleur plume courante
	 */
	public final void setColor(int colorARGB,boolean background)
	{
		// Scales each 0..255 component to 0..1, so 0xFF8000 gives 1.0 0.50196… 0.0; alpha is not
		// written.
		double red=ColorUtils.getRed(colorARGB)/255.0;
		double green=((float)ColorUtils.getGreen(colorARGB))/255.0f;
		double blue=((float)ColorUtils.getBlue(colorARGB))/255.0f;
		context.buffer.append(red).append(' ').append(green).append(' ').append(blue).append(' ').append(background?fillRgbOp:strokeRgbOp).append('\n');
	}
	
	private final double toDeviceX(double p_dX)
	{
		return context.writer.marginLeft+p_dX;
	}
	/**
	 * Flips the y axis: with a page height of 842, a top margin of 36 and y = 100, the result is
	 * 842 − 136 = 706.
	 */
	private final double toDeviceY(double p_dY)
	{
		ReportWriter dc=context.writer;
		return (dc.pageHeight-(dc.marginTop+p_dY));
	}
	
	/**
	 * Applies the requested parts in a fixed order: pen, color, brush, then font. A null style
	 * writes nothing.
	 */
	private void applyStyle(DrawStyle p_aStyle,int p_nOperation)
	{
		if (p_aStyle!=null)
		{
			if ((p_nOperation & 2)==2)
			{
				Pen aPen = p_aStyle.pen;
				if (aPen != null)
					aPen.apply();
			}
			if ((p_nOperation & 1)==1)
			{
				// When the font bit is set, the color becomes the fill color used to paint text;
				// otherwise it is the stroke color used for lines.
				setColor(p_aStyle.color,(p_nOperation & 8)==8);
			}
			if ((p_nOperation & 4)==4)
			{
				Brush aBrush = p_aStyle.brush;
				if (aBrush != null)
					aBrush.apply();
				
			}
			if ((p_nOperation & 8)==8)
			{
				TextItem aFont=(TextItem)p_aStyle.font;
				if (aFont!=null)
				{
					ReportWriter dc=context.writer;
					String fontName=aFont.font.getName();
					FontResource fontResource=(dc.objectTable!=null)?dc.objectTable.findByName(fontName):null;
					// Police pas encore utilis\u00e9e : ajout\u00e9e aux ressources et \u00e9crite tout de suite, la page la r\u00e9f\u00e9rence par son num\u00e9ro
					if (fontResource==null && dc.objectTable!=null && dc.objectTable.add(fontResource=new FontResource(fontName,aFont.font.getGlyphs())))
					{
						try
						{
							// The font is written to the report right away. On failure
							// fontResource is cleared, so no font selection is emitted for this
							// text.
							dc.writeCommand(fontResource);
						}
						catch (IOException e)
						{
							fontResource=null;
						}
					}
					if (fontResource!=null)
					{
						// Selects the font by its command id and the item's size, inside its own
						// begin/end text pair.
						context.buffer.append(beginTextOp).append(' ').append(fontRefOp).append(fontResource.getCommandId()).append(' ').append(aFont.getSize()).append(' ').append(setFontOp).append(' ').append(endTextOp).append('\n');
					}
				}
			}
		}
	}

	@Override
	public final boolean drawLine(double p_dX, double p_dY, double p_dXEnd, double p_dYEnd, DrawStyle p_aStyle)
	{
		boolean success=false;
		// Operation 3 needs a visible color and a pen with a width that is not zero; otherwise
		// nothing is written and false is returned.
		if (hasStyleParts(3, p_aStyle))
		{
			applyStyle(p_aStyle, 3);
			// x y m
			moveTo(p_dX, p_dY);
			//x y l
			lineTo(p_dXEnd, p_dYEnd);
			// S
			context.buffer.append('S').append('\n');
			success=true;
		}
		return success;
	}

	@Override
	public final boolean drawText(double p_dX, double p_dY, String p_sText, DrawStyle p_aStyle)
	{
		boolean success=false;
		// Operation 9 needs a visible color and a font but no pen; the color is applied as the
		// fill color.
		if (hasStyleParts(9, p_aStyle))
		{
			applyStyle(p_aStyle,9);

			TextItem aFont=(TextItem)p_aStyle.font;
			double fAngle = aFont.angle;
			// Empty text writes no glyphs, yet decorations are still handled and the call still
			// succeeds.
			if (!StringHelper.isEmpty(p_sText))
			{
				TextBuffer aBuffer=context.buffer;
				if (fAngle!=0)
				{
					aBuffer.append("").append('\n');
				}

				aBuffer.append(beginTextOp).append(' ');
				
				if (fAngle!=0)
				{
					// Normalizes the angle into 0..360. For example −90 becomes 270, −450 becomes
					// 360 + (−90) = 270 and 450 becomes 90; 360 itself is kept and treated as no
					// rotation.
					fAngle = fAngle < 0 ? 360 + fAngle % 360 : fAngle;
				    if(fAngle > 360)
				    {
				  	  fAngle = fAngle % 360;
				    }
				    double[] matrix;
					// Right angles use exact matrices, because sin and cos of such angles in
					// radians do not give exact 0 or ±1.
					if (fAngle == 0)
					{
						matrix=new double[] { 1,0,0,1 };
					}
					else if (fAngle == 90)
					{
						matrix=new double[] { 0,1 ,-1,0};
					}
					else if (fAngle == 180)
					{
						matrix=new double[] { -1,0 ,0,-1};
					}
					else if (fAngle == 270)
					{
						matrix=new double[] { 0,-1 ,1,0};
					}
					else if (fAngle == 360)
					{
						matrix=new double[] { 1,0 ,0,1};
					}
					else
					{
						// Conversion degr\u00e9s vers radians
						double angleInRadians=0.017453292519943295*fAngle;
						double _sin=Math.sin(angleInRadians);
						double _cos=Math.cos(angleInRadians);
						// Standard rotation matrix; at 30° it is 0.866 0.5 −0.5 0.866.
						matrix=new double[] { _cos,_sin,-_sin,_cos };
					}

					// The four rotation terms are followed by the device position as the
					// translation, so the text starts at the point and turns around it.
					aBuffer.append(matrix[0]).append(' ').append(matrix[1]).append(' ').append(matrix[2]).append(' ').append(matrix[3]).append(' ').append(toDeviceX(p_dX)).append(' ').append(toDeviceY(p_dY)).append(' ').append(matrixOp);
				}
				else
				{
					// Without rotation, only the start point of the text is set.
					aBuffer.append(toDeviceX(p_dX)).append(' ').append(toDeviceY(p_dY)).append(' ').append(moveTextOp);
				}
				aBuffer.append(' ').append(textOpenOp);

				int textLen=p_sText.length();
				for (int i=0;i<textLen;i++)
				{
					char letter=p_sText.charAt(i);
					switch (letter)
					{
						case '\t':
							aBuffer.append(decodedStrings[6]);
							break;
						// The parentheses and the backslash get a backslash escape and then fall
						// through to default, which appends the character itself.
						case '(':
						case ')':
						case '\\':
							aBuffer.append('\\');
						default:
							// A character with no code (negative result) is written as '?'.
							int letterCode = StringHelper.toCharCode(letter);
							if (letterCode>=0)
							 aBuffer.append((char)letterCode);
							else
							 aBuffer.append('?');
					}
				}
				aBuffer.append(showTextOp).append(' ').append(endTextOp).append('\n');
				
				if (fAngle!=0)
				{
					aBuffer.append("").append('\n');
				}
			}
			
			 if(aFont.isStrikeOut() || aFont.isUnderlined())
		     {
				// setPen changes the caller's style: its pen becomes a solid line of the underline
				// thickness, which is then used by both decoration lines.
				p_aStyle.setPen(aFont.getUnderlineThickness(), LineCap.BUTT, DashStyle.CONTINUOUS, LineJoin.MITER, this);
				double fWidth = aFont.measure(p_sText);
				double fTextAngle = aFont.angle;
				
				double fX1Underline = p_dX;
				double fX2Underline = p_dX+fWidth;
				
				double fX1StrikeOut = p_dX;
				double fX2StrikeOut = p_dX+fWidth;
				
				double fY1Underline = p_dY;
				double fY2Underline = p_dY;
				
				double fY1StrikeOut = p_dY;
				double fY2StrikeOut = p_dY;
				
				double fUnderlineOffsetY;
				
				double fStrikeOutOffsetX;
				double fUnderlineOffsetX;
				
		    	if(aFont.isStrikeOut())
		    	{
					// For rotated text, the baseline offset is projected by the angle, and the
					// line end follows the text direction over the measured width; y is subtracted
					// because caller y grows downward.
					if(fTextAngle != 0)
			    	{
						double fAngleRad = Math.PI * fTextAngle / 180;
						// Offset de la ligne barr\u00e9e par rapport \u00e0 la ligne de base pivot\u00e9e
		        		fStrikeOutOffsetX = Math.sin(fAngleRad) * aFont.getBaselineOffset();
		        		fX1StrikeOut+=fStrikeOutOffsetX;
		        		fX2StrikeOut=Math.cos(fAngleRad)*fWidth + p_dX + fStrikeOutOffsetX;
		        		fY1StrikeOut=aFont.getBaselineOffset() * Math.cos(fAngleRad) + p_dY;
		        		fY2StrikeOut=fY1StrikeOut - Math.sin(fAngleRad)*fWidth;
			    	}
					else
					{
		        		// Unrotated, the strike line is the baseline shifted by the font's
		        		// baseline offset.
		        		fY1StrikeOut+=aFont.getBaselineOffset();
		        		fY2StrikeOut=fY1StrikeOut;
					}
		    		drawLine(fX1StrikeOut, fY1StrikeOut,fX2StrikeOut, fY2StrikeOut, p_aStyle);
		    	}
		    	
		    	if(aFont.isUnderlined())
		    	{
					if(fTextAngle != 0)
			    	{
						double fAngleRad = Math.PI * fTextAngle / 180;
		        		// The underline sits a quarter of the font height off the baseline; at
		        		// height 12 that is 3 units, split by sin and cos of the angle when
		        		// rotated.
		        		fUnderlineOffsetX = aFont.getHeight()/4 * Math.sin(fAngleRad);
		        		fX1Underline-=fUnderlineOffsetX;
		        		fX2Underline=Math.cos(fAngleRad)*fWidth + p_dX - fUnderlineOffsetX;
		        		fUnderlineOffsetY = aFont.getHeight()/4 * Math.cos(fAngleRad);
		        		fY1Underline-=fUnderlineOffsetY;
		        		fY2Underline=p_dY - Math.sin(fAngleRad)*fWidth - fUnderlineOffsetY;
			    	}
					else
					{
		        		fY1Underline-=aFont.getHeight()/4;
		        		fY2Underline=fY1Underline;
					}
		    		drawLine(fX1Underline, fY1Underline,fX2Underline, fY2Underline, p_aStyle);
		    	}
		     }
			// Success is reported once the style check passes, even if a decoration line could not
			// be drawn.
			success=true;

		}
		return success;
	}

	@Override
	public final Pen createPen(double p_dWidth, DashStyle p_nDashStyle, LineCap p_nCap, LineJoin p_nJoin)
	{
		// An invisible dash style gives no pen, which later makes the pen check fail. Other styles
		// are mapped to the stroke enums by constant name, so those enums must declare the same
		// names or valueOf throws.
		return (p_nDashStyle==DashStyle.INVISIBLE)?null:new StrokeSettings(this,p_dWidth,fr.pcsoft.wdjava.ui.dessin.stroke.DashStyle.valueOf(p_nDashStyle.name()),fr.pcsoft.wdjava.ui.dessin.stroke.CapStyle.valueOf(p_nCap.name()),fr.pcsoft.wdjava.ui.dessin.stroke.JoinStyle.valueOf(p_nJoin.name()));
	}
	
	@Override
	public final void release()
	{
		context=null;
	}

	@Override
	public final void setTarget(DrawingTarget p_wpCurrentTarget)
	{
		// Only TextBlock targets are accepted; any other DrawingTarget fails the cast.
		context=(TextBlock)p_wpCurrentTarget;
	}
	
	@Override
	public final boolean drawRect(double p_dX, double p_dY, double p_dWidth, double p_dHeight,
		DrawStyle p_aStyle)
	{
		// The fill is drawn before the outline so the outline stays on top. Either part alone
		// makes the call succeed.
		boolean success=false;
		// Dessiner d'abord le fond (si demand\u00e9)
		if (hasStyleParts(4, p_aStyle))
		{
			applyStyle(p_aStyle, 4);
			rectPath(p_dX,p_dY,p_dWidth,p_dHeight,true);
			success=true;
		}
		// ensuite le contour (si demand\u00e9)
		if (hasStyleParts(3, p_aStyle))
		{
			applyStyle(p_aStyle, 3);
			rectPath(p_dX,p_dY,p_dWidth,p_dHeight,false);
			success=true;
		}
		return success;
	}
	
	public final boolean drawFile(DrawableImage image, double p_dX, double p_dY, double p_dWidth, double p_dHeight)
	{
		boolean success=false;
		InputStream inputStream=null;
		File file=null;
		try {
			try {
				// The background is filled with the default color before encoding.
				image.fillBackground(Color.getDefault());
				file=FileHelper.createTempFile(decodedStrings[3], decodedStrings[5]);
				image.save(file.getPath(), decodedStrings[0]);
				inputStream = new FileInputStream(file);
			}
			catch (Exception e)
			{
				DebugLog.logError(decodedStrings[2], e);
				inputStream=null;
			}
			// Repli sur l'image encod\u00e9e en m\u00e9moire si le fichier temporaire n'existe pas
			final boolean fileWritten=file!=null && file.exists();
			if (!fileWritten)
			{
				try {
					byte[] b = image.toBytes(decodedStrings[0]);
					inputStream = new ByteArrayInputStream(b);
				}
				catch (Exception e)
				{
					DebugLog.logError(decodedStrings[1], e);
				}
			}
			// Provoquer l'impression de l'image
			if (inputStream!=null)
			{
				// The length comes from the file when there is one, else from the bytes available
				// in the memory stream.
				drawStream(new StreamSection(inputStream,image.getWidth(),image.getHeight(),fileWritten ? file.length() : inputStream.available()), p_dX, p_dY, p_dWidth, p_dHeight);
				success=true;
			}
		}
		catch (Exception ex)
		{
			DebugLog.logError(decodedStrings[4], ex);
		}
		finally
		{
			// The stream is closed and the temp file removed on every path, including after a
			// failed draw.
			if (inputStream!=null)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException ioe)
				{
				}
			}
			if (file!=null && file.exists())
				file.delete();
		}
		return success;
	}
	
	/**
	 * Writes the image stream into the report only when objectTable.add accepts the section. An
	 * IOException, including one from checkOpen, becomes a PrintException.
	 */
	public final boolean drawStream(StreamSection section, double x, double y, double width, double height) throws PrintException
	{
		ReportWriter dc=context.writer;
		try
		{
			dc.checkOpen();

			if (dc.objectTable.add(section))
				dc.writeCommand(section);
		}
		catch (IOException e)
		{
			throw new PrintException(Messages.getMessage(ReportWriter.strings[5]),e.getMessage());
		}
		
		TextBuffer aBuffer=context.buffer;
		// The bottom edge is used because the matrix scales the unit image to width × height from
		// its lower-left corner in flipped space; with y = 100 and height 50, the anchor is
		// toDeviceY(150).
		double y2=y+height;
		aBuffer.append("").append('\n').append(width).append(' ').append(0).append(' ').append(0).append(' ').append(height).append(' ').append(toDeviceX(x)).append(' ').append(toDeviceY(y2)).append(' ').append(matrixOp).append('\n').append(imageRefOp).append(section.getCommandId()).append(' ').append(drawImageOp).append('\n').append("").append('\n');
		
		return true;		
	}


	public PostScriptCanvas(TextBlock context)
	{
		this.context=context;
	}

	/**
	 * M&eacute;thode de d&eacute;codage des cha&icirc;nes constantes utilis&eacute;es dans la classe.
	 * 
	 * @param charsKey
	 *   Les caract&egrave;res chiffr&eacute;s, d&eacute;cod&eacute;s sur place.
	 * @return
	 *   La cha&icirc;ne d&eacute;cod&eacute;e.
	 */
	private static String decodeString(char[] charsKey)
	{
		// Same positional XOR scheme as the other command classes, with this class's own five-key
		// cycle.
		int key;
		for (int n = 0,nbChars=charsKey.length; nbChars>n; n++)
		{
			switch (n%5)
			{
				case 0:key=125;break;
				case 1:key=56;break;
				case 2:key=98;break;
				case 3:key=25;break;
				default:key=77;break;
			}
			charsKey[n]=(char)(charsKey[n]^key);
		}
		return (new String(charsKey)).intern();
	}
	private static char[] toChars(String key)
	{
		char[] content=key.toCharArray();
		// A one-character input is XORed with 0x4D here before decodeString applies its positional
		// key.
		if (content.length==1)
			content[0]=(char)(content[0]^0x4D);
		return content;
	}
	
	@Override
	public final Brush createBrush(int p_nColor)
	{
		// The brush is bound to this canvas, so applying it later writes into the current target.
		return new RenderItem(this,p_nColor);
	}
	
	@Override
	public final boolean drawImage(DrawableImage p_aImage, double p_dX, double p_dY)
	{
		// Direct image drawing is not handled here and always reports failure; images reach the
		// page through drawFile and drawStream.
		return false;
	}
	
	@Override
	public final DrawingTarget getTarget()
	{ 
		return context;
	}
}

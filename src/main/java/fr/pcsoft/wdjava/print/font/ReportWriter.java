package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.util.IntStack;
import fr.pcsoft.wdjava.print.PaperFormat;
import fr.pcsoft.wdjava.print.PrintUnits;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedList;

public final class ReportWriter
{
	final static String[] strings = {
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
			dec(toCharArray("")),
	};

	private static final double defaultMargin=PrintUnits.toPoints(1.69d);

	final static int STATUS_CLOSE=1;

	double pageWidth,pageHeight;
	int flags=0; // Flags de fonctionnement du writer (état fermé ou non)
	PdfStream stream=null;
	ResourceDictionary objectTable=null;
	TextBlockList pages=null;
	IntStack offsets=new IntStack();
	double marginLeft,marginTop,marginRight,marginBottom;


	private PostScriptCanvas renderer=null;

	TextBlock currentPage=null;

	String filePath=null;

	private ReportWriter(OutputStream s) throws PrintException
	{
		try
		{
			setPageSize(PaperFormat.A4);
			marginLeft = marginTop = marginRight = marginBottom = ReportWriter.defaultMargin;

			objectTable =new ResourceDictionary();
			pages=new TextBlockList();
			stream =new PdfStream(s);
			stream.writeLine(strings[4]);

			addPage();
		}
		catch(IOException e)
		{
			throw new PrintException(Messages.getMessage(strings[5]),e.getMessage());
		}
	}

	public final void close() throws PrintException
	{
		IOException error=null;
		// Le stream n'est fermé que s'il ne l'a pas déjà été
		if(stream !=null)
		{
			if((flags& STATUS_CLOSE)==0)
				try
				{
					// Ecrit ce qui ne l'est pas encore, chaque objet apr\u00e8s ceux qu'il r\u00e9f\u00e9rence : contenu de la derni\u00e8re page, ressources, liste des pages suivie des pages, catalogue, en-t\u00eate
					writeCommand(pages.getLastBlock().buffer);
					writeCommand(objectTable);
					writeCommand(pages);
					for(TextBlock bl:pages.blocks)
						writeCommand(bl);
					writeCommand(new PageCountWriter(this));
					writeCommand(new HeaderCommand(this));
					stream.close();
				}
				catch(IOException e){error=e;}
				finally{flags|=STATUS_CLOSE;}
			PdfStream.release();
		}

		if(pages !=null)
		{
			pages.reset();
			pages=null;
		}
		if(objectTable !=null)
		{
			objectTable.reset();
			objectTable=null;
		}

		offsets=null;
		if(renderer!=null)
		{
			renderer.context=null;
			renderer=null;
		}
		currentPage=null;
		if(error!=null)
			throw new PrintException(Messages.getMessage(strings[5]),error.getMessage());
	}

	public final PostScriptCanvas getRenderer()
	{
		if(renderer==null)
			renderer=new PostScriptCanvas(currentPage);
		return renderer;
	}

	/**
	 * Positionne la taille du document
	 * @param size format du papier
	 */
	public final void setPageSize(PaperFormat size)
	{
		pageWidth = PrintUnits.toPoints(size.width);
		pageHeight = PrintUnits.toPoints(size.height);
	}

	/**
	 * Swap les dimensions du document si elles ne correspondent pas à l'orientation demandée
	 * @param portrait
	 */
	public final void swapDimensions(boolean portrait)
	{
		if(portrait!=(pageHeight>=pageWidth))
		{
			final double d = pageHeight;
			pageHeight = pageWidth;
			pageWidth = d;
		}
	}

	/**
	 * Rajoute une nouvelle page qui devient la page courante
	 * @return bloc correspondant à la page
	 * @throws PrintException
	 */
	public final TextBlock addPage() throws PrintException
	{
		TextBlock bl=null;
		try
		{
			checkOpen();

			bl = new TextBlock(this);
			if(pages.size()>0)
			{
				writeCommand(pages.getLastBlock().buffer);
			}
			if(pages.blocks==null)
				pages.blocks=new LinkedList<>();
			pages.blocks.add(bl);

			if(bl!=currentPage)
			{
				currentPage=bl;
				if(renderer!=null)
				{
					renderer.setTarget(bl);
				}
			}
		}
		catch(IOException e)
		{
			throw new PrintException(Messages.getMessage(strings[5]),e.getMessage());
		}
		return bl;
	}

	/**
	 * Ajoute une commande au writer de document
	 * @param cmd Commande à ajouter
	 */
	final void writeCommand(Command cmd) throws IOException
	{
		final IntStack stack=this.offsets;
		final int offset=stream.offset;
		// Agrandit ou compacte la pile quand le sommet atteint la fin du tableau
		if(stack.top==stack.values.length-1)
		{
			int size=stack.size();
			int newLength=size+size/2;
			if(newLength>stack.values.length)
			{
				int[] values=new int[newLength];
				System.arraycopy(stack.values,stack.start,values,0,stack.size());
				stack.values=values;
			}
			else
			{
				System.arraycopy(stack.values,stack.start,stack.values,0,stack.size());
			}
			stack.top-=stack.start;
			stack.start=0;
			if(stack.fillValue!=0)
				Arrays.fill(stack.values,stack.top+1,stack.values.length,stack.fillValue);
		}
		stack.values[++stack.top]=offset;
		cmd.execute(offsets.size(),this);
	}

	/**
	 * Ouvre un document PDF en écriture
	 * @param f fichier de destination
	 * @return le writer du document
	 * @throws PrintException
	 */
	public static ReportWriter open(File f) throws PrintException
	{
		ReportWriter writer=null;

		try
		{
			if(!f.exists())
				f.createNewFile();

			OutputStream ops=new java.io.FileOutputStream(f);
			try
			{
				writer=new ReportWriter(ops);
			}
			catch(PrintException e)
			{
				ops.close();
				throw e;
			}
			writer.filePath=f.getPath();

		}
		catch(IOException e)
		{
			throw new PrintException(Messages.getMessage(strings[14]),e.getMessage());
		}

		return writer;
	}

	final void checkOpen() throws IOException
	{
		if((flags & STATUS_CLOSE)==STATUS_CLOSE)
		{
			throw new IOException(strings[13]);
		}
	}

	private static String dec(char[] s)
	{
		int l=s.length;
		for(int i=0;l>i;i++)
		{
			char c=s[i];
			int k;
			switch(i%5)
			{
				case 0:
					k=21;
					break;
				case 1:
					k=87;
					break;
				case 2:
					k=58;
					break;
				case 3:
					k=13;
					break;
				default:
					k=12;
					break;
			}
			s[i]=(char)(c^k);
		}

		return new String(s).intern();
	}

	private static char[] toCharArray(String s)
	{
		char[] a=s.toCharArray();
		if(a.length==1)
		{
			int k=a[0]^0xc;
			a[0]=(char)k;
		}
		return a;
	}
}

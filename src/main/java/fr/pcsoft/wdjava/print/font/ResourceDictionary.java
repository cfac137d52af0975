/*
 * Holds a lazily created list of child commands and writes them as a dictionary. add creates the
 * list on first use and findByName searches it for a font. writeContent groups font resources and
 * stream sections into two nested dictionaries of id references. reset resets every child and
 * drops the list.
 */
package fr.pcsoft.wdjava.print.font;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public final class ResourceDictionary extends Command
{
   
	
	/**
	 * The list stays null until the first add and returns to null after reset, so every method
	 * checks for null first.
	 */
	private java.util.LinkedList<Command> entries = null;

   /**
    * Scans the list in insertion order, comparing fontName without regard to case, and the first
    * match wins. Returns null when the list is null, holds no FontResource, or has no matching
    * name.
    */
   final FontResource findByName(String name) {
      FontResource font = null;
      Command cmd = null;
      
      if (entries != null) {
         Iterator<Command>it = this.entries.iterator();

         while (it.hasNext()) {
            
            cmd = it.next();

            if (cmd instanceof FontResource) {
            	font = (FontResource) cmd;

               if (font.fontName.equalsIgnoreCase(name)) {
                  return font;
               }
            }
         }
      }

      return null;
   }

   @Override
   protected final void writeContent(ReportWriter writer) throws IOException {
      PdfStream stream = writer.stream;
      stream.beginDictionary();
      StringBuilder fontRefs = null;
      StringBuilder sectionRefs = null;
      if (this.entries != null) {
         Iterator<Command> iterator = this.entries.iterator();

         while (iterator.hasNext()) {
            Command command = iterator.next();
            // Ids must already be positive when this runs, as the asserts check. Each reference
            // writes the id twice: for example, id 7 gives labels[4], then "7 7", then labels[2].
            int commandId = command.getCommandId();
            if (command instanceof FontResource) {
               if (fontRefs == null) {
                  fontRefs = new StringBuilder();
               }

               fr.pcsoft.wdjava.core.debug.DebugAssert.assertTrue(commandId > 0, labels[3]);

               fontRefs.append(labels[4]).append(commandId).append(' ').append(commandId).append(labels[2]);
            }

            // This is a separate if rather than an else, so a command of both types would be
            // listed in both groups.
            if (command instanceof StreamSection) {
               if (sectionRefs == null) {
                  sectionRefs = new StringBuilder();
               }

               fr.pcsoft.wdjava.core.debug.DebugAssert.assertTrue(commandId > 0, labels[7]);

               sectionRefs.append(labels[1]).append(commandId).append(' ').append(commandId).append(labels[2]);
            }
         }

         // A group's nested dictionary is written only when the group has at least one entry, and
         // fonts are written before sections.
         if (fontRefs != null) {
            stream.writeKey(labels[0]);
            stream.beginDictionary();
            stream.write(fontRefs.toString());
            stream.endDictionary();
         }

         if (sectionRefs != null) {
            stream.writeKey(labels[6]);
            stream.beginDictionary();
            stream.write(sectionRefs.toString());
            stream.endDictionary();
         }

         // This key is written whenever the list exists, even if it holds neither kind of command.
         // With a null list, the dictionary is opened and closed with nothing inside.
         stream.writeKey(labels[5]);
      }

      stream.endDictionary();
   }

   // Decodes a masked string with a rotating five-value XOR key
   private static final String decodeString(char[] chars) {
      int index;
      int length = (index = chars.length) + 0;

      for(index = 0; length > index; ++index) {
         int value = chars[index]; // char at index
         int position = index % 5;
         char key = ' ';
         switch(position) {
         case 0:
        	 key = 'G';
        	 break;
         case 1:
        	 key = 23;
        	 break;
         case 2:
        	 key = 10;
        	 break;
         case 3:
        	 key = 68;
        	 break;
         default:
        	 key = 126;
         }

         value ^= key;
         chars[index] = (char)value;
      }

      return (new String(chars)).intern();
   }
   
   /**
    * A one-character input gets an extra XOR with 0x7e before decodeString applies its rotating
    * key.
    */
   private static final char[] toCharArray(String text) {
	   char[] charArray = text.toCharArray();
	    
	    if (charArray.length == 1) {
	        charArray[0] = (char)(charArray[0] ^ 0x7e);
	    }
	    
	    return charArray;
	}
   
   
   /**
    * Filled once at class initialisation. writeContent reads indexes 0 to 7, so the order here
    * fixes which text each key and separator gets.
    */
   private static final String[] labels = new String[]{
	   decodeString(toCharArray("")),
	   decodeString(toCharArray("")),
	   decodeString(toCharArray("")),
	   decodeString(toCharArray("")),
	   decodeString(toCharArray("")),
	   decodeString(toCharArray("")),
	   decodeString(toCharArray("")),
	   decodeString(toCharArray(""))
   };
   
   
   @Override
   public final void reset() {
      // Children are reset before the list is cleared, and afterwards the dictionary behaves as if
      // nothing had been added.
      if (this.entries != null) {
         Iterator<Command> iterator = this.entries.iterator();

         while(iterator.hasNext()) {
            Command command = iterator.next();
            command.reset();
         }

         this.entries.clear();
         this.entries = null;
      }

   }

   /**
    * LinkedList.add always returns true, and adding the same command twice stores it twice.
    */
   final boolean add(Command command) {
      if (this.entries == null) {
         this.entries = new LinkedList<>();
      }

      return this.entries.add(command);
   }
}

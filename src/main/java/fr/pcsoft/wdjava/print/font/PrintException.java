package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.print.BasePrintException;

/**
 * Classe gérant les exceptions liées à l'impression
 */
public final class PrintException extends BasePrintException
{

    /**
     * Constructeur.
     * @param sMessage message d'erreur.
     * @param detail précision sur l'erreur.
     */
    public PrintException(String sMessage,String detail)
    {
        super(sMessage, detail);
    }
}

/*
 * Checked exception that carries only a message string passed to Exception.
 */
package com.drabedex.bmicalculator.backup;

public final class BackupException extends Exception{
    public BackupException(String msg){
        super(msg);
    }
}

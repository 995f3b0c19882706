/*
 * Checked exception that UserDao.getById throws when no users row has the requested id.
 */
package com.drabedex.bmicalculator.database.users;

public final class UserNotFoundException extends Exception
{
}

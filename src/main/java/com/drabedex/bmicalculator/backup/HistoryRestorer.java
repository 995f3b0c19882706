/*
 * Restores a backup from a fixed XML file on external storage into the app's databases: restore
 * opens and parses the file, then runs restoreUsers, restoreHistory and restoreWhtr in that order
 * and joins their reports after a success line. The static userIds map, from user ids in the file
 * to the ids of newly inserted rows, is rebuilt by restoreUsers and read by both history steps, so
 * users must be restored first. The static report buffer is renewed by each step that finds
 * entries, and each step turns it into its return string before the next step begins.
 * checkSignature works on its own, comparing bytes of the app's signing certificate.
 */
package com.drabedex.bmicalculator.backup;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.text.TextUtils;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.database.bmi.BmiDao;
import com.drabedex.bmicalculator.database.users.UserColumns;
import com.drabedex.bmicalculator.database.users.UserDao;
import com.drabedex.bmicalculator.database.whtr.WhtrDao;
import com.drabedex.bmicalculator.resources.StringResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public final class HistoryRestorer
{
    /**
     * Holds the outcome lines of the current step only; a step that finds entries replaces it, so
     * earlier lines survive only in the strings already returned.
     */
    private static StringBuilder report;
    /**
     * Maps a backup _id to a new row id: a user saved with _id 5 and inserted as row 12 gives
     * 5→12, and a BMI entry with user 5 is then stored for user 12.
     */
    private static HashMap<Long, Long> userIds;

    /**
     * Always returns displayable text: a not-found or parse-error message followed by the file
     * path, or the success message, the absolute path and the three step reports. Only those two
     * failures end the restore early; bad entries are reported inside the step texts.
     */
    public static String restore(Context context)
    {
        // The location is the external storage root plus a fixed relative path, and the same path
        // is repeated in both error messages.
        File file = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/Examplesoft/BMIcalculator/examplesoftbmicalculator_-_history.xml").toString());
        Document document;
        FileInputStream fileinputstream;
        try
        {
            fileinputstream = new FileInputStream(file);
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            return (new StringBuilder()).append(StringResources.getString(R.string.errFileNotFound, context)).append(Environment.getExternalStorageDirectory()).append("/Examplesoft/BMIcalculator/examplesoftbmicalculator_-_history.xml").toString();
        }
        try
        {
            document = XmlValueParser.parseDocument(fileinputstream);
        }
        catch(SAXException saxexception)
        {
            return (new StringBuilder()).append(StringResources.getString(R.string.errCouldNotParseFile, context)).append(Environment.getExternalStorageDirectory()).append("/Examplesoft/BMIcalculator/examplesoftbmicalculator_-_history.xml").toString();
        }
        finally
        {
            // Runs on both the parsed and the failed path, so the stream is released before the
            // method returns; an error on close is ignored because the outcome is already decided.
            try { fileinputstream.close(); } catch(IOException ioexception) { }
        }
        // restoreUsers must come first: it fills userIds, which the two later steps look up.
        String users = restoreUsers(document, context);
        String history = restoreHistory(document, context);
        String whtr = restoreWhtr(document, context);
        String messages = (new StringBuilder()).append(users).append(history).append(whtr).toString();
        return (new StringBuilder()).append(StringResources.getString(R.string.settingsWereRestoredFrom, context)).append(file.getAbsolutePath()).append(messages).toString();
    }

    /**
     * Inserts each user child of users and adds one report line per entry; an entry with a missing
     * or unreadable field is reported and skipped while the loop goes on.
     */
    private static String restoreUsers(Document document, Context context)
    {
        Element element;
        Element entries[];
        element = XmlValueParser.getChildElement(document.getDocumentElement(), "users");
        // Reset before the empty checks, so with no user data every BMI entry later gets a default
        // user and every whtr entry is skipped.
        userIds = new HashMap<Long, Long>();
        if(element == null)
            return (new StringBuilder()).append("\n").append(StringResources.getString(R.string.noUserData, context)).toString();
        entries = XmlValueParser.getChildElements(element, "user");
        if(entries == null || entries.length == 0)
            return (new StringBuilder()).append("\n").append(StringResources.getString(R.string.noUserData, context)).toString();
        UserDao userDao = new UserDao(context);
        userDao.openWritable();
        userIds = new HashMap<Long, Long>(entries.length);
        report = new StringBuilder();
        for(int i = 0; i < entries.length; i++)
        {
            try
            {
                // The backup _id serves only as a key into userIds; the database picks the new id
                // on insert.
                long backupId = XmlValueParser.parseLong(XmlValueParser.getChildElement(entries[i], "_id"), "_id", context);
                Element nameElement = XmlValueParser.getChildElement(entries[i], "name");
                if(nameElement == null)
                    throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.noSuchEntry, context)).append("name").toString());
                String name = nameElement.getTextContent();
                if(TextUtils.isEmpty(name))
                    throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.incorrectValue, context)).append("name").toString());
                int age = XmlValueParser.parseInt(XmlValueParser.getChildElement(entries[i], "age"), "age", context);
                double height = XmlValueParser.parseDouble(XmlValueParser.getChildElement(entries[i], "height"), "height", context);
                Element sexElement = XmlValueParser.getChildElement(entries[i], "sex");
                if(sexElement == null)
                    throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.noSuchEntry, context)).append("sex").toString());
                String sex = sexElement.getTextContent();
                boolean male;
                // Only the exact texts "1" and "0" are accepted; anything else, " 1" included, is
                // reported as an incorrect value.
                if("1".equals(sex))
                {
                    male = true;
                } else
                if("0".equals(sex))
                    male = false;
                else
                    throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.incorrectValue, context)).append("sex").toString());
                // Only whether some row matches the name is used, not the row's contents.
                Cursor cursor = userDao.db.query(true, "users", UserColumns.PROJECTION, "name = ?", new String[] {
                    name
                }, null, null, null, null);
                // A user with the same name already exists, so the restored one is stored as a copy
                boolean exists;
                // A null cursor counts as no match.
                if(cursor == null)
                {
                    exists = false;
                } else
                if(cursor.moveToFirst())
                {
                    cursor.close();
                    exists = true;
                } else
                {
                    cursor.close();
                    exists = false;
                }
                // A second user named "Me" is stored as "Me (copy)".
                if(exists)
                    name = (new StringBuilder()).append(name).append(" (copy)").toString();
                long newId = userDao.insert(name, age, height, male);
                // -1 means the row was not written; the user then stays out of userIds, so its BMI
                // entries later get a default user and its whtr entries are skipped.
                if(newId == -1L)
                {
                    report.append((new StringBuilder()).append("\n").append(StringResources.getString(R.string.userWasntAdded, context)).append(name).toString());
                } else
                {
                    userIds.put(backupId, newId);
                    report.append((new StringBuilder()).append("\n").append(StringResources.getString(R.string.userAdded, context)).append(name).toString());
                }
            }
            catch(BackupException e)
            {
                report.append((new StringBuilder()).append("\n").append(e.getMessage()).toString());
            }
        }
        // One writable connection serves the whole loop and is closed once every entry has been
        // handled.
        userDao.helper.close();
        return (new StringBuilder()).append("\n").append(report.toString()).toString();
    }

    /**
     * Inserts each bmi child of history for the user mapped in userIds. The do-while with its
     * break is a plain index walk over entries. When no entry produced a report line, the result
     * is an empty string rather than a lone line break.
     */
    private static String restoreHistory(Document document, Context context)
    {
        Element element;
        Element entries[];
        element = XmlValueParser.getChildElement(document.getDocumentElement(), "history");
        if(element == null)
            return (new StringBuilder()).append("\n").append(StringResources.getString(R.string.noBmiHistoryData, context)).toString();
        entries = XmlValueParser.getChildElements(element, "bmi");
        if(entries == null || entries.length == 0)
            return (new StringBuilder()).append("\n").append(StringResources.getString(R.string.noBmiHistoryData, context)).toString();
        BmiDao bmiDao = new BmiDao(context);
        bmiDao.openWritable();
        report = new StringBuilder();
        int i = 0;
        do
        {
            if(i >= entries.length)
                break;
            try
            {
                // All six fields are parsed before any user is created, so an entry with a bad
                // field adds nothing but its error line.
                long backupUserId = XmlValueParser.parseLong(XmlValueParser.getChildElement(entries[i], "user"), "user", context);
                long date = XmlValueParser.parseLong(XmlValueParser.getChildElement(entries[i], "date"), "date", context);
                double weight = XmlValueParser.parseDouble(XmlValueParser.getChildElement(entries[i], "weight"), "weight", context);
                double bmi = XmlValueParser.parseDouble(XmlValueParser.getChildElement(entries[i], "bmi"), "bmi", context);
                int age = XmlValueParser.parseInt(XmlValueParser.getChildElement(entries[i], "age"), "age", context);
                double height = XmlValueParser.parseDouble(XmlValueParser.getChildElement(entries[i], "height"), "height", context);
                // Entries whose user was not restored get a newly created default user
                if(!userIds.containsKey(backupUserId))
                {
                    UserDao userDao = new UserDao(context);
                    userDao.openWritable();
                    // The name is the default-user text plus " (copy 1)"; the new user is marked
                    // male and takes age and height from the current entry.
                    String name = (new StringBuilder()).append(StringResources.getString(R.string.defaultUser, context)).append(" (copy ").append(Integer.toString(1)).append(")").toString();
                    long newUserId = userDao.insert(name, age, height, true);
                    if(newUserId > -1L)
                    {
                        report.append((new StringBuilder()).append("\n").append(StringResources.getString(R.string.newUserWasAdded, context)).append(": ").append(name).toString());
                        // Mapping the backup id makes later entries of the same backup user reuse
                        // this user; after a failed insert the id stays unmapped and the next such
                        // entry tries again.
                        userIds.put(backupUserId, newUserId);
                    } else
                    {
                        report.append((new StringBuilder()).append("\n").append(StringResources.getString(R.string.newUserWasntAdded, context)).append(": ").append(name).toString());
                    }
                    userDao.helper.close();
                }
                // Checked again because a failed default-user insert leaves the id unmapped, and
                // the entry is then dropped.
                if(userIds.containsKey(backupUserId))
                    bmiDao.insert(date, weight, bmi, age, height, userIds.get(backupUserId));
            }
            catch(BackupException e)
            {
                report.append((new StringBuilder()).append("\n").append(e.getMessage()).toString());
            }
            i++;
        } while(true);
        bmiDao.helper.close();
        if(!TextUtils.isEmpty(report.toString()))
            return (new StringBuilder()).append("\n").append(report.toString()).toString();
        else
            return "";
    }

    /**
     * Reads whtr children of the same history element that holds the BMI entries. It creates no
     * users: an entry whose backup user is not in userIds is skipped without a report line, and an
     * empty report again gives an empty string.
     */
    private static String restoreWhtr(Document document, Context context)
    {
        Element element;
        Element entries[];
        element = XmlValueParser.getChildElement(document.getDocumentElement(), "history");
        if(element == null)
            return (new StringBuilder()).append("\n").append(StringResources.getString(R.string.noWhtrHistoryData, context)).toString();
        entries = XmlValueParser.getChildElements(element, "whtr");
        if(entries == null || entries.length == 0)
            return (new StringBuilder()).append("\n").append(context.getString(R.string.noWhtrHistoryData)).toString();
        WhtrDao whtrDao = new WhtrDao(context);
        whtrDao.openWritable();
        report = new StringBuilder();
        int i = 0;
        do
        {
            if(i >= entries.length)
                break;
            try
            {
                long backupUserId = XmlValueParser.parseLong(XmlValueParser.getChildElement(entries[i], "user"), "user", context);
                // date, whtr, waist and height are parsed only for mapped users, so a bad field in
                // a skipped entry never reaches the report.
                if(userIds.containsKey(backupUserId))
                    whtrDao.upsert(XmlValueParser.parseLong(XmlValueParser.getChildElement(entries[i], "date"), "date", context), XmlValueParser.parseDouble(XmlValueParser.getChildElement(entries[i], "whtr"), "whtr", context), XmlValueParser.parseDouble(XmlValueParser.getChildElement(entries[i], "waist"), "waist", context), XmlValueParser.parseDouble(XmlValueParser.getChildElement(entries[i], "height"), "height", context), userIds.get(backupUserId));
            }
            catch(BackupException e)
            {
                report.append((new StringBuilder()).append("\n").append(e.getMessage()).toString());
            }
            i++;
        } while(true);
        whtrDao.helper.close();
        if(!TextUtils.isEmpty(report.toString()))
            return (new StringBuilder()).append("\n").append(report.toString()).toString();
        else
            return "";
    }

    /**
     * Fetches the package's first signature (flag 64 is PackageManager.GET_SIGNATURES) and checks
     * ten positions: for each pair in the table, the certificate byte at the first number must
     * equal the second. On the first mismatch it schedules an EmptyTask to run once after 30
     * seconds and returns; a full match returns with no side effect. Any exception, such as an
     * index past the end of the certificate bytes, is swallowed.
     */
    public static void checkSignature(Activity activity)
    {
        try
        {
            // Compares selected bytes of the signing certificate with expected values
            byte signature[] = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 64).signatures[0].toByteArray();
            int ai[][] = {
                {
                    115, 97
                }, {
                    154, 23
                }, {
                    25, 72
                }, {
                    543, 78
                }, {
                    77, 7
                }, {
                    238, 49
                }, {
                    186, 48
                }, {
                    105, 48
                }, {
                    401, 32
                }, {
                    47, 80
                }
            };
            for(int j = 0; j < 10; j++)
            {
                if(signature[ai[j][0]] != ai[j][1])
                {
                    Timer timer = new Timer();
                    EmptyTask emptytask = new EmptyTask();
                    timer.schedule(emptytask, 30000L);
                    return;
                }
            }
            return;
        }
        catch(Exception exception) { }
    }
}

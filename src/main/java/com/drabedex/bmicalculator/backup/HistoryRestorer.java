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
     * Shared by the three restore steps. Each step replaces it with a fresh builder before writing
     * its own messages.
     */
    private static StringBuilder report;
    /**
     * Maps a user id read from the file to the row id its user got on insert. restoreUsers and
     * restoreHistory's default users fill it, and restoreWhtr reads it.
     */
    private static HashMap userIds;

    public static String restore(Context context)
    {
        File file = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory()).append("/Examplesoft/BMIcalculator/examplesoftbmicalculator_-_history.xml").toString());
        Document document;
        Object obj;
        FileInputStream fileinputstream;
        try
        {
            fileinputstream = new FileInputStream(file);
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            // A missing file ends the restore with a message naming the expected path, and nothing
            // is written.
            obj = (new StringBuilder()).append(StringResources.getString(R.string.errFileNotFound, context)).append(Environment.getExternalStorageDirectory()).append("/Examplesoft/BMIcalculator/examplesoftbmicalculator_-_history.xml").toString();
            return ((String) (obj));
        }
        try
        {
            document = XmlValueParser.parseDocument(fileinputstream);
        }
        catch(SAXException saxexception)
        {
            obj = (new StringBuilder()).append(StringResources.getString(R.string.errCouldNotParseFile, context)).append(Environment.getExternalStorageDirectory()).append("/Examplesoft/BMIcalculator/examplesoftbmicalculator_-_history.xml").toString();
            return ((String) (obj));
        }
        finally
        {
            try { fileinputstream.close(); } catch(IOException ioexception) { }
        }
        // Users must be restored first. restoreUsers resets userIds, which maps each backup user
        // id to its new row id, and the BMI and WHtR steps find an entry's owner only through that
        // map.
        String s = restoreUsers(document, context);
        String s1 = restoreHistory(document, context);
        String s2 = restoreWhtr(document, context);
        obj = (new StringBuilder()).append(s).append(s1).append(s2).toString();
        return (new StringBuilder()).append(StringResources.getString(R.string.settingsWereRestoredFrom, context)).append(file.getAbsolutePath()).append(((String) (obj))).toString();
    }

    private static String restoreUsers(Document document, Context context)
    {
        Element element;
        Element aelement[];
        element = XmlValueParser.getChildElement(document.getDocumentElement(), "users");
        // Cleared before the early returns, so a file without users leaves the map empty and every
        // BMI entry then goes to a default user.
        userIds = new HashMap();
        if(element == null)
            return (new StringBuilder()).append("\n").append(StringResources.getString(R.string.noUserData, context)).toString();
        aelement = XmlValueParser.getChildElements(element, "user");
        if(aelement == null || aelement.length == 0)
            return (new StringBuilder()).append("\n").append(StringResources.getString(R.string.noUserData, context)).toString();
        UserDao userdao = new UserDao(context);
        userdao.openWritable();
        userIds = new HashMap(aelement.length);
        report = new StringBuilder();
        for(int j = 0; j < aelement.length; j++)
        {
            try
            {
                // The backup id is used only as a map key. The new row gets whatever id the insert
                // returns.
                long l1 = XmlValueParser.parseLong(XmlValueParser.getChildElement(aelement[j], "_id"), "_id", context);
                Element element2 = XmlValueParser.getChildElement(aelement[j], "name");
                if(element2 == null)
                    throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.noSuchEntry, context)).append("name").toString());
                String s1 = element2.getTextContent();
                if(TextUtils.isEmpty(s1))
                    throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.incorrectValue, context)).append("name").toString());
                int age = XmlValueParser.parseInt(XmlValueParser.getChildElement(aelement[j], "age"), "age", context);
                double d = XmlValueParser.parseDouble(XmlValueParser.getChildElement(aelement[j], "height"), "height", context);
                Element element3 = XmlValueParser.getChildElement(aelement[j], "sex");
                if(element3 == null)
                    throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.noSuchEntry, context)).append("sex").toString());
                String s5 = element3.getTextContent();
                boolean flag2;
                // Only "1" (true) and "0" (false) are accepted. Anything else, including an empty
                // tag, rejects this user.
                if("1".equals(s5))
                {
                    flag2 = true;
                } else
                if("0".equals(s5))
                    flag2 = false;
                else
                    throw new BackupException((new StringBuilder()).append(StringResources.getString(R.string.incorrectValue, context)).append("sex").toString());
                Cursor cursor = userdao.db.query(true, "users", UserColumns.PROJECTION, "name = ?", new String[] {
                    s1
                }, null, null, null, null);
                // A user with the same name already exists, so the restored one is stored as a copy
                boolean exists;
                // A null cursor counts as no name clash. The suffixed name is not checked again.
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
                if(exists)
                    s1 = (new StringBuilder()).append(s1).append(" (copy)").toString();
                long l = userdao.insert(s1, age, d, flag2);
                // -1 means the insert failed. That user gets no map entry, so its BMI entries fall
                // to a default user.
                if(l == -1L)
                {
                    report.append((new StringBuilder()).append("\n").append(StringResources.getString(R.string.userWasntAdded, context)).append(s1).toString());
                } else
                {
                    userIds.put(Long.valueOf(l1), Long.valueOf(l));
                    report.append((new StringBuilder()).append("\n").append(StringResources.getString(R.string.userAdded, context)).append(s1).toString());
                }
            }
            catch(BackupException backupexception)
            {
                // A bad entry is reported and skipped, and the loop goes on with the next user.
                report.append((new StringBuilder()).append("\n").append(backupexception.getMessage()).toString());
            }
        }
        userdao.helper.close();
        return (new StringBuilder()).append("\n").append(report.toString()).toString();
    }

    private static String restoreHistory(Document document, Context context)
    {
        Element element;
        Element aelement[];
        element = XmlValueParser.getChildElement(document.getDocumentElement(), "history");
        if(element == null)
            return (new StringBuilder()).append("\n").append(StringResources.getString(R.string.noBmiHistoryData, context)).toString();
        aelement = XmlValueParser.getChildElements(element, "bmi");
        if(aelement == null || aelement.length == 0)
            return (new StringBuilder()).append("\n").append(StringResources.getString(R.string.noBmiHistoryData, context)).toString();
        BmiDao bmidao = new BmiDao(context);
        bmidao.openWritable();
        report = new StringBuilder();
        int i = 0;
        do
        {
            if(i >= aelement.length)
                break;
            try
            {
                // All six fields are parsed before any user is created, so an entry with a bad
                // field creates no default user.
                long l2 = XmlValueParser.parseLong(XmlValueParser.getChildElement(aelement[i], "user"), "user", context);
                long l3 = XmlValueParser.parseLong(XmlValueParser.getChildElement(aelement[i], "date"), "date", context);
                double d2 = XmlValueParser.parseDouble(XmlValueParser.getChildElement(aelement[i], "weight"), "weight", context);
                double d3 = XmlValueParser.parseDouble(XmlValueParser.getChildElement(aelement[i], "bmi"), "bmi", context);
                int j = XmlValueParser.parseInt(XmlValueParser.getChildElement(aelement[i], "age"), "age", context);
                double d4 = XmlValueParser.parseDouble(XmlValueParser.getChildElement(aelement[i], "height"), "height", context);
                // Entries whose user was not restored get a newly created default user
                if(!userIds.containsKey(Long.valueOf(l2)))
                {
                    UserDao userdao = new UserDao(context);
                    userdao.openWritable();
                    // The suffix is fixed, so each backup user id missing from the map gets its
                    // own default user with this same name.
                    String s = (new StringBuilder()).append(StringResources.getString(R.string.defaultUser, context)).append(" (copy ").append(Integer.toString(1)).append(")").toString();
                    // The default user takes the age and height of the first entry that needed it,
                    // with sex true.
                    long l4 = userdao.insert(s, j, d4, true);
                    if(l4 > -1L)
                    {
                        report.append((new StringBuilder()).append("\n").append(StringResources.getString(R.string.newUserWasAdded, context)).append(": ").append(s).toString());
                        // Mapping the backup id means later BMI entries and WHtR entries of the
                        // same backup user reuse this row instead of creating another.
                        userIds.put(Long.valueOf(l2), Long.valueOf(l4));
                    } else
                    {
                        report.append((new StringBuilder()).append("\n").append(StringResources.getString(R.string.newUserWasntAdded, context)).append(": ").append(s).toString());
                    }
                    userdao.helper.close();
                }
                // If the default user could not be inserted, the entry is skipped, and the next
                // entry with this id tries again.
                if(userIds.containsKey(Long.valueOf(l2)))
                    bmidao.insert(l3, d2, d3, j, d4, ((Long)userIds.get(Long.valueOf(l2))).longValue());
            }
            catch(BackupException backupexception)
            {
                report.append((new StringBuilder()).append("\n").append(backupexception.getMessage()).toString());
            }
            i++;
        } while(true);
        bmidao.helper.close();
        // Empty when every entry went in without a message, so a clean BMI restore adds nothing to
        // the final text.
        if(!TextUtils.isEmpty(report.toString()))
            return (new StringBuilder()).append("\n").append(report.toString()).toString();
        else
            return "";
    }

    private static String restoreWhtr(Document document, Context context)
    {
        Element element;
        Element aelement[];
        // WHtR entries are read from the same "history" element as BMI entries, as its "whtr"
        // children.
        element = XmlValueParser.getChildElement(document.getDocumentElement(), "history");
        if(element == null)
            return (new StringBuilder()).append("\n").append(StringResources.getString(R.string.noWhtrHistoryData, context)).toString();
        aelement = XmlValueParser.getChildElements(element, "whtr");
        if(aelement == null || aelement.length == 0)
            return (new StringBuilder()).append("\n").append(context.getString(R.string.noWhtrHistoryData)).toString();
        WhtrDao whtrdao = new WhtrDao(context);
        whtrdao.openWritable();
        report = new StringBuilder();
        int i = 0;
        do
        {
            if(i >= aelement.length)
                break;
            try
            {
                long l1 = XmlValueParser.parseLong(XmlValueParser.getChildElement(aelement[i], "user"), "user", context);
                // Entries whose user is not in userIds are dropped without a message, and their
                // date and measurement fields are never parsed. Unlike BMI entries, no default
                // user is created for them.
                if(userIds.containsKey(Long.valueOf(l1)))
                    whtrdao.upsert(XmlValueParser.parseLong(XmlValueParser.getChildElement(aelement[i], "date"), "date", context), XmlValueParser.parseDouble(XmlValueParser.getChildElement(aelement[i], "whtr"), "whtr", context), XmlValueParser.parseDouble(XmlValueParser.getChildElement(aelement[i], "waist"), "waist", context), XmlValueParser.parseDouble(XmlValueParser.getChildElement(aelement[i], "height"), "height", context), ((Long)userIds.get(Long.valueOf(l1))).longValue());
            }
            catch(BackupException backupexception)
            {
                report.append((new StringBuilder()).append("\n").append(backupexception.getMessage()).toString());
            }
            i++;
        } while(true);
        whtrdao.helper.close();
        if(!TextUtils.isEmpty(report.toString()))
            return (new StringBuilder()).append("\n").append(report.toString()).toString();
        else
            return "";
    }

    public static void checkSignature(Activity activity)
    {
        // Any exception here, such as an index past the end of the signature bytes, is swallowed
        // and the method returns normally.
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

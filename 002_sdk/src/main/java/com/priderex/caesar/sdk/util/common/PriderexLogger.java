/*
 * Provides logging helpers whose leveled methods only append lines to a dated text file under
 * external storage, and only when the compile-time DEBUG flag is true; FILE_SAVE copies DEBUG, so
 * both checks pass or fail together. The overloads taking a Throwable, along with v, eCreatenew
 * and the two-argument e, have empty bodies, while neccesary always writes to Logcat. The two
 * append helpers write content to any path given. initTimeConsume should run before
 * timeConsumeStat so that its timings measure from a real start.
 */
package com.priderex.caesar.sdk.util.common;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PriderexLogger {
    /**
     * Compile-time constant; while false, the guarded bodies in d, e, i and w are dropped, so
     * these methods produce no output at all.
     */
    public static final boolean DEBUG = false;
    /**
     * Gates timeConsumeStat the same way DEBUG gates the file writes.
     */
    public static final boolean TIMECONSUME = false;
    private static final String TAG = "Priderex-Log";
    private static final boolean FILE_SAVE = DEBUG;
    /**
     * Appended to the external storage root rather than used as an absolute path; it is mutable,
     * so callers may redirect the logs.
     */
    public static String PATH = "/system/did/logs";
    public static String FILE_PATH;
    public static final String TIME_TAG = "time_consume";
    /**
     * Millisecond timestamps shared by initTimeConsume and timeConsumeStat; they stay zero until
     * initTimeConsume runs, which would make the elapsed values count from the epoch.
     */
    public static long last_time = 0L;
    public static long first_time = 0L;

    public static void d(String content) {
        if (DEBUG) {
            if (FILE_SAVE) {
                saveToFile(content);
            }
        }
    }

    public static void e(String content) {
        if (DEBUG) {
            if (FILE_SAVE) {
                saveToFile(content);
            }
        }
    }

    public static void i(String content) {
        if (DEBUG) {
            if (FILE_SAVE) {
                saveToFile(content);
            }
        }
    }

    public static void i(String tag, String content) {
        if (DEBUG) {
            if (FILE_SAVE) {
                saveToFile(content);
            }
        }
    }

    public static void e(String tag, String content) {
    }

    public static void neccesary(String content){
        // The only output here that ignores DEBUG, always logged at error level under the fixed
        // tag.
        Log.e(TAG,content);
    }

    public static void eCreatenew(String tag, String content) {
    }

    public static void e(String tag, String content, Throwable ex) {
    }

    public static void d(String tag, String content) {
        if (DEBUG) {
            if (FILE_SAVE) {
                saveToFile(content);
            }
        }
    }

    public static void d(String tag, String content, Throwable ex) {
    }

    public static void v(String tag, String content) {
    }

    public static void w(String tag, String content) {
        if (DEBUG) {
            if (FILE_SAVE) {
                saveToFile(content);
            }
        }
    }

    public static void w(String tag, String content, Throwable ex) {
    }

    /**
     * Creates the directory on first use and returns after one Logcat error if mkdirs fails; each
     * call opens the file, appends one timestamped line and closes it, so lines are on disk as
     * soon as the call returns.
     */
    private static void saveToFile(String content) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat sdfName = new SimpleDateFormat("yyyy-MM-dd");
        String path = Environment.getExternalStorageDirectory() + "/" + PATH;
        File dir = new File(path);
        if (!dir.exists()) {
            boolean suc = dir.mkdirs();
            if (!suc) {
                Log.e(TAG, "创建文件夹失败。");
                return;
            }
        }
        // One file per day, named by its yyyy-MM-dd date, so logs from a new day start a new file.
        String fileName = Environment.getExternalStorageDirectory() + PATH
                + "/" + sdfName.format(new Date()) + ".txt";
        FileWriter outputStream = null;
        try {
            // The true argument opens in append mode and creates the file if it does not exist.
            outputStream = new FileWriter(fileName, true);
            outputStream.write(sdf.format(new Date()) + ":" + content + "\n");
        } catch (IOException e) {
            // the writer is closed in finally
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 1.以追加的形式打开文件，例如（“work/tt.txt","rw"），w代表写方式，r代表读方式。
     * 2.移动到文件的末尾(seek(file.length()))；
     * 3.缓存到文件末尾，文件不存在则先创建;
     *
     */
    public static void appendWithRandomAccessFile(String fileName,String content) {
        RandomAccessFile randomFile = null;
        try {
            randomFile = new RandomAccessFile(fileName, "rw");
            long fileLength = randomFile.length();
            // Seeking to the current length makes the write land at the end; writeBytes stores
            // only the low eight bits of each char.
            randomFile.seek(fileLength);
            randomFile.writeBytes(content);
            randomFile.close();
        } catch (IOException e) {
            // the file is closed in finally
        } finally {
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // FileWriter("path",true) 当第二个参数为ture时，文件不存在则先创建，否则追加在原文件后
    public static void appendWithFileWriter(String fileName,String content)
    {
        FileWriter fw = null;
        try {
            //如果文件存在，则追加内容；如果文件不存在，则创建文件
            fw = new FileWriter(fileName, true);
            fw.write(content);
        } catch (IOException e){
            // the writer is closed in finally
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void initTimeConsume() {
        // Both timestamps start equal, so the first stat reports the same value for total and step
        // time.
        first_time = System.currentTimeMillis();
        last_time = first_time;
    }

    public static void timeConsumeStat(String content) {
        if (TIMECONSUME) {
            long curr = System.currentTimeMillis();
            // between counts from initTimeConsume and duration from the previous stat; e.g. start
            // at 1000 and calls at 1200 and 1500 log 200ms, 200ms and then 500ms, 300ms.
            long between = curr - first_time;
            long duration = curr - last_time;
            last_time = curr;
            // Routed through d, so with DEBUG false nothing is written even when TIMECONSUME is
            // enabled.
            PriderexLogger.d(TIME_TAG, content + ":" + "\t" + between + "ms, " + duration + "ms;");
        }
    }


}

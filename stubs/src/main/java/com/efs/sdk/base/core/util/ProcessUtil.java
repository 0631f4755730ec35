// Stand-in for the Umeng/EFS SDK's process helper (com.efs.sdk.base.core.util.ProcessUtil): this process's name.
package com.efs.sdk.base.core.util;

import android.app.Application;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ProcessUtil {
    private static String name;

    private ProcessUtil() {}

    public static String getCurrentProcessName() {
        if (name == null) name = Application.getProcessName();
        if (name == null || name.isEmpty()) name = fromProc();
        return name;
    }

    private static String fromProc() {
        try (FileInputStream in = new FileInputStream("/proc/" + Process.myPid() + "/cmdline")) {
            byte[] buf = new byte[256];
            int n = in.read(buf);
            int end = 0;
            while (end < n && buf[end] != 0) end++;
            return new String(buf, 0, end, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }
}

// Stand-in for Alibaba's verification SDK; verdicts plays its service.
package com.alibaba.security.rp;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RPSDK {

  public enum AUDIT { AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT }

  public interface Listener {
    void onAuditResult(AUDIT audit, String code);
  }

  public static final Map<String, AUDIT> verdicts = new HashMap<>();

  public static void initialize(Context context) {
  }

  public static void start(String token, Context context, Listener listener) {
    // Answers at once from verdicts, giving AUDIT_NOT for unknown tokens, where the real SDK first
    // runs its verification flow.
    AUDIT audit = verdicts.getOrDefault(token, AUDIT.AUDIT_NOT);
    listener.onAuditResult(audit, audit.name());
  }
}

// Stand-in for Umeng push's ITagManager and its Result.
package com.umeng.message.common.inter;

public interface ITagManager {
    class Result {
        public String status;
        public int remain;
    }
}

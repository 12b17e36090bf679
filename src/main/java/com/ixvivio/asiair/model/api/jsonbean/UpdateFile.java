/*
 * Holds a file length, a file name and a run_update flag, all set by its only constructor.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class UpdateFile {
    private int file_len;
    private String file_name;
    private boolean run_update;

    /**
     * The autoUpdate argument is stored in run_update. file_len is an int, so lengths above
     * 2,147,483,647 cannot be represented.
     */
    public UpdateFile(int file_len, String file_name, boolean autoUpdate) {
        this.file_len = file_len;
        this.file_name = file_name;
        this.run_update = autoUpdate;
    }

    public boolean isRun_update() {
        return run_update;
    }

    public void setRun_update(boolean run_update) {
        this.run_update = run_update;
    }

    public int getFile_len() {
        return file_len;
    }

    public void setFile_len(int file_len) {
        this.file_len = file_len;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}

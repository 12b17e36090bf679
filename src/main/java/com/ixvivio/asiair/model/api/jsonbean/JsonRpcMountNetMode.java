/*
 * JSON-RPC reply type whose result field is parsed into a MountNetMode.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcMountNetMode extends JsonRpcBase {

  private MountNetMode result;

  public MountNetMode getResult() {
    return result;
  }

  public void setResult(MountNetMode result) {
    this.result = result;
  }
}
